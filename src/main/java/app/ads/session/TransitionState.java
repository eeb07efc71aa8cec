/*
 * Immutable record of a from Kind, a to Kind and a reversed flag. Instances come only from create,
 * which runs two dispatcher calls on fromState and then builds the object. toJson fills a new
 * JSONObject through three dispatcher calls, each given the object, a decoded key string and one
 * field, in the order from, to, reversed.
 */
package app.ads.session;

import org.json.JSONObject;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public class TransitionState {

    private final Kind fromState;

    private final boolean reversed;

    private final Kind toState;

    private TransitionState(final Kind fromState, final Kind toState, final boolean reversed) {
        this.fromState = fromState;
        // A null toState becomes Kind.NONE, so isToState and toJson never read a null there;
        // fromState is kept as given, null included.
        if (toState == null) this.toState = Kind.NONE; else this.toState = toState;

        this.reversed = reversed;
    }

    public static TransitionState create(final Kind fromState, final Kind toState, final boolean reversed) {
        ApiDispatcher.obfuscate(
            173,
            null,
            new Object[] {
                fromState,
                StringDecoder.decryptString(
                    "f0fe6eeed60d0ab3df89386c231c00f39440ceeba0c9a79501c6c70bd5574414"
                ),
            }
        );
        // Unlike the call above, this one gets fromState without a paired string.
        ApiDispatcher.obfuscate(
            174,
            null,
            new Object[] {
                fromState,
            }
        );
        // The two calls run before construction, so the NONE substitution is not visible to them.
        return new TransitionState(fromState, toState, reversed);
    }

    /**
     * Compares by identity, so a null fromState yields false rather than throwing; so does NONE.
     */
    public boolean isFromState() {
        return Kind.ACTIVE == this.fromState;
    }

    public boolean isToState() {
        return Kind.ACTIVE == this.toState;
    }

    /**
     * Builds a new object on every call, so callers can change the result without touching this
     * state.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        ApiDispatcher.obfuscate(
            175,
            null,
            new Object[] {
                json,
                StringDecoder.decryptString(
                    "984898d4eb6107fa4bb9602a2d9b6031"
                ),
                fromState,
            }
        );
        ApiDispatcher.obfuscate(
            176,
            null,
            new Object[] {
                json,
                StringDecoder.decryptString(
                    "e6e4d28fb6e2360cd87f1f7c913ed40e777e138820df6631b3cf4714e38de3e8"
                ),
                toState,
            }
        );
        // The boolean is autoboxed to a Boolean to fit the Object array.
        ApiDispatcher.obfuscate(
            177,
            null,
            new Object[] {
                json,
                StringDecoder.decryptString(
                    "a17161e1ea740944f3eb924f1b5fb47a441a9e6b5e01746bbdbdc4a36c9960c2"
                ),
                reversed,
            }
        );
        return json;
    }
}
