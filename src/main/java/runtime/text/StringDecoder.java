package runtime.text;

/**
 * Stand-in for the decoder of the library's hidden strings. The strings stay hidden: there is no
 * key and nothing is decoded, so every call returns its argument unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * A null argument comes back as null, and nothing here throws.
     */
    public static String decryptString(String hex) {
        return hex;
    }
}
