package app.ads.session;

import static app.web.bridge.BridgeCalls.CONFIGURATION;
import static app.web.bridge.BridgeCalls.ENTER_EXIT;
import static app.web.bridge.BridgeCalls.SESSION_START;
import static app.web.bridge.BridgeCalls.SESSION_STOP;
import static app.web.bridge.BridgeCalls.VISIBILITY;
import static app.web.bridge.BridgeCalls.VISIBLE;
import static app.web.bridge.BridgeCalls.VOLUME;
import static app.web.bridge.BridgeCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.result.CheckResult;
import app.web.bridge.Activation;
import app.web.bridge.RecordingWebViewShadow;
import app.webjs.SessionRegistry;
import app.webjs.VolumeMonitor;
import runtime.text.StringDecoder;

/**
 * The shadow records every url that each web view loads, in order, so the tests can read the
 * bridge messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public class TransitionTest {

    @Rule
    public final Activation activation = new Activation();

    private WebAdSession webViewSession(WebView view) {
        return Activation.session(Kind.ACTIVE, Kind.ACTIVE, view);
    }

    @Test
    public void startingAWebViewSessionLoadsTheSessionStartMessage() {
        WebView view = new WebView(activation.context());
        WebAdSession session = webViewSession(view);
        List<String> loaded = RecordingWebViewShadow.loaded(view);
        // Creating the session already loaded the configuration message; clearing it leaves only
        // what start sends.
        loaded.clear();

        session.start();

        // Start sends three messages in this order: the visible state, the current device volume,
        // then the session start with the session id and the partner name.
        assertEquals(3, loaded.size());
        assertTrue(loaded.get(0).startsWith(call(VISIBILITY) + JSONObject.quote(VISIBLE)));
        assertTrue(loaded.get(1).startsWith(call(VOLUME) + VolumeMonitor.getInstance().getVolume()));
        assertTrue(loaded.get(2).startsWith(call(SESSION_START) + JSONObject.quote(session.getId())));
        assertTrue(loaded.get(2).contains("\"partner\""));
        assertTrue(session.isActive());

        // A second start sends nothing more.
        session.start();
        assertEquals(3, loaded.size());
    }

    @Test
    public void creatingAWebViewSessionSendsTheConfigurationMessage() {
        WebView view = new WebView(activation.context());
        // Creating the session alone sends one message: the configuration, whose argument is the
        // kinds' JSON.
        TransitionState kinds = TransitionState.create(Kind.ACTIVE, Kind.NONE, true);

        Transition.create(kinds, AdSessionConfig.createForWebView(StringPair.create("partner", "1.0"), view, null));

        List<String> loaded = RecordingWebViewShadow.loaded(view);
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).startsWith(call(CONFIGURATION) + kinds.toJson()));
    }

    @Test
    public void aListSessionLoadsItsTagAndTrackersIntoItsOwnWebView() throws Exception {
        Tracker tracker = Tracker.create("vendor", new URL("https://example.com/verify.js"), "params");
        AdSessionConfig config = AdSessionConfig.createForList(StringPair.create("partner", "1.0"),
                "https://example.com/tag.js", Collections.singletonList(tracker), null);

        // A list session makes its own web view with JavaScript on. It loads the tag url after the
        // decoded load prefix, then the tracker, then the configuration.
        WebAdSession session = (WebAdSession) Transition.create(TransitionState.create(Kind.ACTIVE, Kind.ACTIVE, false), config);

        WebView own = session.getManager().getWebView();
        assertTrue(own.getSettings().getJavaScriptEnabled());
        List<String> loaded = RecordingWebViewShadow.loaded(own);
        String load = StringDecoder.decryptString("74446b736473cf6255b8c92f6c9757a7");
        assertEquals(3, loaded.size());
        assertEquals(load + "https://example.com/tag.js", loaded.get(0));
        assertTrue(loaded.get(1).startsWith(load));
        assertTrue(loaded.get(2).startsWith(call(CONFIGURATION)));
    }

    @Test
    public void attachMovesAViewFromAnotherSession() {
        WebAdSession first = webViewSession(new WebView(activation.context()));
        WebAdSession second = webViewSession(new WebView(activation.context()));
        View adView = new View(activation.context());

        // Attaching a view that another session holds takes the view away from that session.
        first.attach(adView);
        second.attach(adView);

        assertNull(first.getView());
        assertSame(adView, second.getView());
        assertThrows(IllegalArgumentException.class, () -> second.attach(null));
    }

    @Test
    public void detachKeepsEachViewOnceUntilClearTrackers() {
        WebAdSession session = webViewSession(new WebView(activation.context()));
        View view = new View(activation.context());

        // Detaching the same view twice keeps it once, held by a reference that get() reads, until
        // clearTrackers empties the list.
        session.detach(view);
        session.detach(view);
        assertEquals(1, session.getTrackers().size());
        assertSame(view, session.getTrackers().get(0).get());
        assertThrows(IllegalArgumentException.class, () -> session.detach(null));

        session.clearTrackers();
        assertTrue(session.getTrackers().isEmpty());
    }

    @Test
    public void stopSendsItsMessageLeavesTheRegistryAndDropsTheManager() {
        WebView view = new WebView(activation.context());
        WebAdSession session = webViewSession(view);
        session.start();
        List<String> loaded = RecordingWebViewShadow.loaded(view);
        loaded.clear();

        // Stop sends exactly one message, removes the session from both registry lists and drops
        // its manager.
        session.stop();

        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).startsWith(call(SESSION_STOP)));
        assertFalse(SessionRegistry.getInstance().getSessions().contains(session));
        assertFalse(SessionRegistry.getInstance().getActiveSessions().contains(session));
        assertNull(session.getManager());
        assertFalse(session.isActive());
    }

    @Test
    public void aStoppedSessionIgnoresViewsAndTrackers() {
        WebAdSession session = webViewSession(new WebView(activation.context()));
        View view = new View(activation.context());
        session.detach(view);
        session.stop();

        // After stop, attach, detach and clearTrackers change nothing, and a second stop does not
        // throw.
        session.attach(view);
        session.detach(new View(activation.context()));
        session.clearTrackers();
        session.stop();

        assertNull(session.getView());
        assertTrue(session.getTrackers().isEmpty());
    }

    @Test
    public void theManagerSendsEntersAfterTheLastResetAndOneExitUntilTheNextEnter() {
        WebView view = new WebView(activation.context());
        WebAdSession session = webViewSession(view);
        // The time is taken before attach resets the manager, so an enter stamped with it is older
        // than the reset and is dropped.
        double beforeReset = System.nanoTime();
        session.attach(new View(activation.context()));
        CheckResult manager = session.getManager();
        List<String> loaded = RecordingWebViewShadow.loaded(view);
        loaded.clear();

        manager.onEnter("early", beforeReset);
        assertTrue(loaded.isEmpty());

        // An exit is sent only once after each enter; the second exit has no new enter before it
        // and is dropped.
        manager.onEnter("entered", System.nanoTime());
        manager.onExit("exited", System.nanoTime());
        manager.onExit("again", System.nanoTime());

        assertEquals(2, loaded.size());
        assertTrue(loaded.get(0).startsWith(call(ENTER_EXIT) + JSONObject.quote("entered")));
        assertTrue(loaded.get(1).startsWith(call(ENTER_EXIT) + JSONObject.quote("exited")));
    }
}
