/*
 * Logs errors through Android's Log.e under a decoded tag and drops plain messages.
 */
package app.device.check;

import android.util.Log;

import runtime.text.StringDecoder;

public final class ErrorLog {

    public static void logMessage(String message) {
        // Plain messages are not logged.
    }

    public static void logError(String message, Exception error) {
        // A null exception means nothing is logged, even when a message is given.
        if (error == null) return;
        Log.e(StringDecoder.decryptString("a1329f5a6c81ac78789c44248b3bf9fd"), message, error);
    }
}
