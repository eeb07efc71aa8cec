package app.ads.session;

import static app.web.bridge.BridgeCalls.READY;
import static app.web.bridge.BridgeCalls.SESSION_START;
import static app.web.bridge.BridgeCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.web.bridge.Activation;
import app.web.bridge.RecordingWebViewShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public class AdSessionManagerTest {

    @Rule
    public final Activation activation = new Activation();

    private final WebView view = new WebView(RuntimeEnvironment.getApplication());

    private WebAdSession session(Kind first) {
        // The second kind is always ACTIVE, and only the first kind varies between tests.
        return Activation.session(first, Kind.ACTIVE, view);
    }

    @Test
    public void theImpressionStartsTheSessionAndSendsReady() {
        WebAdSession session = session(Kind.ACTIVE);
        AdSessionManager impression = AdSessionManager.create(session);
        // Creating the impression sets it as the session manager's own impression.
        assertSame(impression, session.getManager().getSessionManager());

        impression.start();

        List<String> loaded = RecordingWebViewShadow.loaded(view);
        assertTrue(session.isActive());
        // The last two loads are the session start and then READY, in that order.
        assertTrue(loaded.get(loaded.size() - 2).startsWith(call(SESSION_START)));
        assertTrue(loaded.get(loaded.size() - 1).startsWith(call(READY)));
    }

    @Test
    public void anImpressionIsMadeOnceAndOnlyForAnActiveFirstKind() {
        WebAdSession session = session(Kind.ACTIVE);
        AdSessionManager impression = AdSessionManager.create(session);
        impression.start();
        // The count is kept so the next assertions can show that no refused call sent anything.
        int sent = RecordingWebViewShadow.loaded(view).size();

        assertThrows(IllegalStateException.class, impression::start);
        // A second impression on the same session is refused.
        assertThrows(IllegalStateException.class, () -> AdSessionManager.create(session));
        assertEquals(sent, RecordingWebViewShadow.loaded(view).size());
        // A null session throws IllegalArgumentException, not NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> AdSessionManager.create(null));

        WebAdSession notActive = session(Kind.NONE);
        // Creation succeeds for a NONE first kind, and only start refuses it.
        AdSessionManager refused = AdSessionManager.create(notActive);
        assertThrows(IllegalStateException.class, refused::start);
        assertFalse(notActive.isStarted());
    }
}
