package app.webjs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import java.util.Collection;

import app.ads.session.WebAdSession;
import app.result.CheckResult;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

/**
 * ScreenStateMonitor is a singleton that monitors screen state.
 *
 */
public class ScreenStateMonitor {
    /**
     * Eager instance.
     */
    private static ScreenStateMonitor instance = new ScreenStateMonitor();

    /**
     * Listener.
     */
    private Listener listener;

    /**
     * Application context.
     */
    private Context context;

    /**
     * Broadcast receiver.
     */
    private BroadcastReceiver receiver;

    /**
     * Screen off flag.
     */
    private boolean screenOff;

    /**
     * Registered flag.
     */
    private boolean registered;

    /**
     * Private constructor.
     */
    private ScreenStateMonitor() {
    }

    /**
     * Get singleton of ScreenStateMonitor.
     *
     * @return the instance
     */
    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    /**
     * Sets screen off, and notify state changed.
     *
     * @param value true - screen off, false - otherwise
     */
    final void setScreenOff(boolean value) {
        // Repeated broadcasts for the same state are dropped, so sessions and the listener hear
        // only real changes.
        if (screenOff != value) {
            screenOff = value;
            // While stopped the flag still changes but nobody is notified; start sends the current
            // state instead.
            if (registered) {
                // notify sessions.
                notifySessions();
                // notify listener.
                if (listener != null) {
                    listener.onStateChanged((Boolean) ApiDispatcher.obfuscate(226, this, null));
                }
            }
        }
    }

    /**
     * Unregisters receiver.
     */
    private void unregisterReceiver() {
        // The receiver is cleared after unregistering, so a second stop does not unregister twice.
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Notifies all registered sessions of the current screen state.
     */
    private void notifySessions() {
        // Sessions receive screen-on, the inverse of the stored flag.
        boolean screenOn = !screenOff;
        for (WebAdSession session : (Collection<WebAdSession>) ApiDispatcher.obfuscate(228,
                ApiDispatcher.obfuscate(227, null, null), null)) {
            ((CheckResult) ApiDispatcher.obfuscate(229, session, null)).sendVisibility(screenOn);
        }
    }

    /**
     * Registers receiver.
     */
    private void registerReceiver() {
        receiver = new ScreenReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545f500f1e3558510309564691865f27ecc8777e138820df6631b3cf4714e38de3e8"));
        filter.addAction(StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545fb833865d894c9bda8c6b9d8a04d9d610"));
        filter.addAction(StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545f585fb4729d9b104a35ce1d773a1fa4c6208b9f34984e1ed79517e56f5e564c65"));
        // Requires attach to have run first; otherwise context is null here. Calling start twice
        // replaces the receiver without unregistering the old one.
        context.registerReceiver(receiver, filter);
    }

    /**
     * Attaches context.
     *
     * @param context the context
     */
    public void attach(@NonNull Context context) {
        // Only the application context is kept, so the singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Starts.
     */
    public void start() {
        // Registration comes before the flag so that broadcasts arriving from now on are
        // delivered, and sessions then get the current state once.
        registerReceiver();
        registered = true;
        notifySessions();
    }

    /**
     * Stops.
     */
    public void stop() {
        unregisterReceiver();
        registered = false;
        // The state is reset to on and the listener dropped, so a later start begins from a known
        // state.
        screenOff = false;
        listener = null;
    }

    /**
     * Is screen on.
     *
     * @return the boolean
     */
    public boolean isScreenOn() {
        return !screenOff;
    }

    /**
     * Hears each change of the screen state; the library's caller hands it in.
     */
    public interface Listener {
        void onStateChanged(boolean screenOn);
    }
}
