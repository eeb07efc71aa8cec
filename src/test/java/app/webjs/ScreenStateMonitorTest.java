package app.webjs;

import static app.web.bridge.BridgeCalls.HIDDEN;
import static app.web.bridge.BridgeCalls.VISIBILITY;
import static app.web.bridge.BridgeCalls.VISIBLE;
import static app.web.bridge.BridgeCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.session.Kind;
import app.ads.session.Transition;
import app.web.bridge.Activation;
import app.web.bridge.RecordingWebViewShadow;
import runtime.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public class ScreenStateMonitorTest {

    private static final String SCREEN_OFF = StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545f500f1e3558510309564691865f27ecc8777e138820df6631b3cf4714e38de3e8");
    private static final String SCREEN_ON = StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545f585fb4729d9b104a35ce1d773a1fa4c6208b9f34984e1ed79517e56f5e564c65");
    private static final String USER_PRESENT = StringDecoder.decryptString("75b7fdbb309b9273b23591af467f545fb833865d894c9bda8c6b9d8a04d9d610");

    @Rule
    public final Activation activation = new Activation();

    private final ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();

    private Transition startedSession(WebView view) {
        Transition session = Activation.session(Kind.ACTIVE, Kind.ACTIVE, view);
        session.start();
        return session;
    }

    private void broadcast(String action) {
        activation.context().sendBroadcast(new Intent(action));
        // Broadcasts are delivered through the main looper, so it is idled before any state is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String visibility(String state) {
        // Expected prefix: the visibility call followed by the state as a quoted JSON string.
        return call(VISIBILITY) + JSONObject.quote(state);
    }

    @Test
    public void screenOffAndOnReachTheActiveSessionsAndTheListener() {
        WebView view = new WebView(activation.context());
        startedSession(view);
        List<Boolean> heard = new ArrayList<>();
        monitor.setListener(heard::add);
        List<String> loaded = RecordingWebViewShadow.loaded(view);
        // Clears what starting the session loaded, so only the two broadcasts' calls are counted.
        loaded.clear();

        broadcast(SCREEN_OFF);
        assertFalse(monitor.isScreenOn());
        broadcast(SCREEN_ON);
        assertTrue(monitor.isScreenOn());

        // One call per change, in broadcast order: hidden first, then visible.
        assertEquals(2, loaded.size());
        assertTrue(loaded.get(0).startsWith(visibility(HIDDEN)));
        assertTrue(loaded.get(1).startsWith(visibility(VISIBLE)));
        assertEquals(Arrays.asList(false, true), heard);
    }

    @Test
    public void monitoringRunsFromTheFirstActiveSessionUntilTheLastStops() {
        // With no started session nothing is monitored yet, so the screen still reads as on.
        broadcast(SCREEN_OFF);
        assertTrue(monitor.isScreenOn());

        Transition first = startedSession(new WebView(activation.context()));
        WebView view = new WebView(activation.context());
        Transition second = startedSession(view);
        // Stopping one of two sessions keeps monitoring running for the other.
        first.stop();
        broadcast(SCREEN_OFF);
        assertFalse(monitor.isScreenOn());

        List<String> loaded = RecordingWebViewShadow.loaded(view);
        second.stop();
        // Once the last session stops, the state goes back to on and later broadcasts reach no
        // view.
        assertTrue(monitor.isScreenOn());
        int sent = loaded.size();
        broadcast(SCREEN_ON);
        broadcast(SCREEN_OFF);
        assertTrue(monitor.isScreenOn());
        assertEquals(sent, loaded.size());
    }

    @Test
    public void repeatedStatesAndUserPresentWithoutAKeyguardChangeNothing() {
        WebView view = new WebView(activation.context());
        startedSession(view);
        List<Boolean> heard = new ArrayList<>();
        monitor.setListener(heard::add);
        broadcast(SCREEN_OFF);
        List<String> loaded = RecordingWebViewShadow.loaded(view);
        int sent = loaded.size();

        // A second SCREEN_OFF matches the current state, so neither the view nor the listener
        // hears it.
        broadcast(SCREEN_OFF);
        // USER_PRESENT while off must not turn the screen back on or send anything.
        broadcast(USER_PRESENT);

        assertFalse(monitor.isScreenOn());
        assertEquals(sent, loaded.size());
        assertEquals(Arrays.asList(false), heard);
    }
}
