/*
 * Checks a client id against a decoded pattern, throwing IllegalArgumentException on mismatch. It
 * then compares the id's leading number with that of a built-in default id. On the first matching
 * call it starts four helpers with the given context and records that in a flag. initialize
 * returns whether the numbers matched, and later matching calls return true without starting the
 * helpers again.
 */
package app.web.bridge;

import android.content.Context;

import app.webjs.BridgeContextProvider;
import app.webjs.VolumeMonitor;
import app.webjs.ScreenStateMonitor;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public class SdkInitializer {

    private boolean initialized;

    /**
     * The dispatcher check with its decoded message runs before the regex test; the exception
     * message ends with the rejected id.
     */
    private void validateId(String clientId) {
        ApiDispatcher.obfuscate(211, null,
                new Object[]{clientId,
                StringDecoder.decryptString("9ea9228440613105c538ec47e4084a267b8ef4003bc4932cb627a0ddcbd54dfb")});
        if (!clientId.matches(StringDecoder.decryptString("8ed9489faf8279377db4c271e7e8fc74c6dd04fdeecd38837dd979a801ee2635"))) {
            throw new IllegalArgumentException(StringDecoder.decryptString("3336c5290478453ba1c724761eb3f84e20d5be0f1d00cd30ddcb42abac53885e")
                    + clientId);
        }
    }

    private void prepare(String clientId, Context context) {
        validateId(clientId);
        ApiDispatcher.obfuscate(210, null,
                new Object[]{context,
                StringDecoder.decryptString("4e55ebde2a83e21ebc6ab3567bec24775e4df848543e7e709d564080b0f11a217924b0c68b12de6f843fdd44a64f5acd")});
    }

    /**
     * Returns the same decoded constant that CheckResult.sendAdEvent stores in its app object.
     */
    String getDefaultId() {
        return StringDecoder.decryptString("45356193c4237cad08f93db490101c66");
    }

    /**
     * Package-private; setting it back to false lets the next matching initialize start the
     * helpers again.
     */
    void setInitialized(boolean v) {
        initialized = v;
    }

    boolean matchesDefault(String id) {
        // Both ids are validated again inside parseMajor. For example, if both leading parts are
        // 4, the ids match even when everything after the separator differs.
        return parseMajor(getDefaultId()) == parseMajor(id);
    }

    boolean initialize(String clientId, Context context) {
        // Runs first so an invalid id throws before any comparison or helper start.
        prepare(clientId, context);
        if (matchesDefault(clientId)) {
            // The helpers are started only on the first matching call.
            if (!isInitialized()) {
                // The flag is set before the helpers start, so if one of them throws, later calls
                // still skip them all.
                setInitialized(true);
                ApiDispatcher.obfuscate(213, (VolumeMonitor) ApiDispatcher.obfuscate(212, null, null),
                        new Object[]{context});
                ApiDispatcher.obfuscate(215, (ScreenStateMonitor) ApiDispatcher.obfuscate(214, null, null),
                        new Object[]{context});
                ApiDispatcher.obfuscate(216, null, new Object[]{context});
                ApiDispatcher.obfuscate(218, (BridgeContextProvider) ApiDispatcher.obfuscate(217, null, null),
                        new Object[]{context});
            }
            return true;
        }
        return false;
    }

    int parseMajor(String id) {
        validateId(id);
        // The decoded separator is used as a regular expression, and the limit of 2 splits only at
        // its first occurrence. A non-numeric leading part throws NumberFormatException.
        return Integer.parseInt(id.split(StringDecoder.decryptString("5a3e32576e3d35f150df1e9927b2415e"), 2)[0]);
    }

    boolean isInitialized() {
        return initialized;
    }
}
