/*
 * Immutable pair of two strings that can only be created through create. create passes each value,
 * with a decoded label, to ApiDispatcher before building the pair.
 */
package app.ads.session;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public class StringPair {

    private final String first;
    private final String second;

    /**
     * Private, so every instance goes through the calls in create.
     */
    private StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static StringPair create(String first, String second) {

        ApiDispatcher.obfuscate(181, null, new Object[]{first, StringDecoder.decryptString("db68dca9e936c0157a16da99c3347b884e8ec42220831702ce12a8da10730eaf")});
        ApiDispatcher.obfuscate(182, null, new Object[]{second, StringDecoder.decryptString("8d176f1c700c6c9e47f1455fd99662ca33f30d89bafc679bceeb0b2f5de33d0c")});

        return new StringPair(first, second);
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
