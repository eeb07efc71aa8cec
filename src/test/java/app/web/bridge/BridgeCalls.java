package app.web.bridge;

import runtime.text.StringDecoder;

/**
 * The bridge functions that the tests look for in what a web view loaded, under the same hidden
 * strings that WebJsInvoker uses.
 */
public final class BridgeCalls {

    /**
     * Function names stay encoded here and call() decodes them. VISIBLE and HIDDEN are decoded
     * already because tests quote them as argument values.
     */
    public static final String CONFIGURATION = "a75e62fb1765d44ced8d1c482d87daf1";
    public static final String VISIBILITY = "2f882ef8811d3e50599b269822cca17dfa53ea4eaed7616ab5f3861ef10f8cd7";
    public static final String VOLUME = "ac881842a4267ca181f9ac6051ceeee6";
    public static final String SESSION_START = "8ac0d2b514cbae2fac07d5dd70d847ca";
    public static final String SESSION_STOP = "63e7a8bd90b0edfd6b17d03f8d338de6";
    public static final String READY = "e01e66c5edd6d0829e7cd9983c44756ea5e7d71e6443e686e8e3fc0a76b3de74";
    public static final String EVENT = "f9a9d71cd203e8efe814bea50ef4e729b55df351d7cfc1d564cf944de572e60a";
    public static final String ENTER_EXIT = "0fa6a5c3d1dac5a5a7afa90151d63a81";
    public static final String VISIBLE = StringDecoder.decryptString("89ad56960184357b7d2de3fc0f2f130f");
    public static final String HIDDEN = StringDecoder.decryptString("8bd94fff38ddccafae6bcf44e0431059");

    private BridgeCalls() {
    }

    /**
     * The start of the script that calls the given function.
     */
    public static String call(String function) {
        // Prefix, decoded function, then a decoded suffix; the arguments follow, so tests compare
        // with startsWith.
        return StringDecoder.decryptString("e87df3b0b82f808a5f25c8407039637b34420806c4a319f902ef576468dd4aaff0b3cd271e8ba18afab5522ea8788af54c27c5c63c40768a370a58a18e2ed55c")
                + StringDecoder.decryptString(function) + StringDecoder.decryptString("f959f28965a45ff27953347af3376a8d");
    }
}
