/*
 * Turns broadcasts into state on a shared ScreenStateMonitor: each action is compared with three
 * decoded action strings, and a match sets or clears the monitor's screen-off flag, which the
 * monitor passes on to sessions and its listener while registered.
 */
package app.webjs;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import runtime.text.StringDecoder;

/**
 * Internal receiver.
 */
class ScreenReceiver extends BroadcastReceiver {
    /**
     * Set once in the constructor; every state change goes through it.
     */
    final ScreenStateMonitor monitor;

    ScreenReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, so getAction is never called on it.
        if (intent == null) {
            return;
        }
        if (StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545f500f1e3558510309564691865f27ecc8777e138820df6631b3cf4714e38de3e8").equals(intent.getAction())) {
            monitor.setScreenOff(true);
        } else if (StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545f585fb4729d9b104a35ce1d773a1fa4c6208b9f34984e1ed79517e56f5e564c65").equals(intent.getAction())) {
            monitor.setScreenOff(false);
        } else if (StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545fb833865d894c9bda8c6b9d8a04d9d610").equals(intent.getAction())) {
            // only counts as on when the keyguard does not restrict input
            KeyguardManager kgManager = (KeyguardManager) context.getSystemService(StringDecoder.decryptString("5b342994a74860e54783c19b6c9e6e80"));
            // A null keyguard service leaves the state unchanged, as does an action matching none
            // of the three strings.
            if (kgManager != null && !kgManager.inKeyguardRestrictedInputMode()) {
                monitor.setScreenOff(false);
            }
        }
    }

}
