package app.animation.transition.action;

import static app.web.bridge.BridgeCalls.EVENT;
import static app.web.bridge.BridgeCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.session.Kind;
import app.ads.session.WebAdSession;
import app.web.bridge.Activation;
import app.web.bridge.RecordingWebViewShadow;
import app.webjs.VolumeMonitor;
import runtime.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public class TransitionActionTest {

    /**
     * Payload keys are decoded once, when the class loads.
     */
    private static final String VALUE = StringDecoder.decryptString("e9d408517bb36cdd8e12def0f91d9b45806bcb760dac1423c143befa42e5e3c5");
    private static final String VOLUME = StringDecoder.decryptString("ecdf0caf972fcb571486ac4e238f8ae9");

    @Rule
    public final Activation activation = new Activation();

    private WebView view;

    /**
     * Each call makes a new web view and stores it in the field, so lastLoaded reads the view of
     * the latest session.
     */
    private WebAdSession session(Kind second) {
        view = new WebView(activation.context());
        return Activation.session(Kind.ACTIVE, second, view);
    }

    private String lastLoaded() {
        List<String> loaded = RecordingWebViewShadow.loaded(view);
        return loaded.get(loaded.size() - 1);
    }

    /**
     * The payload is cut from the first '{' to the last '}' after the event prefix, so any text
     * outside that object is ignored.
     */
    private JSONObject lastPayload(String event) throws Exception {
        String prefix = call(EVENT) + JSONObject.quote(StringDecoder.decryptString(event));
        String loaded = lastLoaded();
        assertTrue(loaded.startsWith(prefix));
        String rest = loaded.substring(prefix.length());
        return new JSONObject(rest.substring(rest.indexOf('{'), rest.lastIndexOf('}') + 1));
    }

    @Test
    public void eachEventReachesTheWebViewUnderItsOwnName() {
        WebAdSession session = session(Kind.ACTIVE);
        TransitionAction playback = TransitionAction.create(session);
        // Creating the action registers that same instance on the session's manager.
        assertSame(playback, session.getManager().getTransitionAction());
        session.start();

        // The two arrays are matched by index: the decoded names[i] must be the event name that
        // events[i] sends, so their order must agree.
        Runnable[] events = {playback::start, playback::pause, playback::resume, playback::reset,
                playback::finish, playback::stop, playback::cancel, playback::dispose};
        String[] names = {"d906d4d1cb49ac76a8c95e634eb3d9d3", "bb9f36b6313b0b2fdb223833789ca761",
                "31e81b2fe8815feb9d30590715b29fa9", "aced81a9d677adb195db55e9ec8a15c2",
                "3bdafbc78a639e3d84a52bcc51b79ed5", "41fdcf92c816366e31a15fa7400f203b",
                "48a6f81f49f5ab3ca9076ea9aab620e7", "fb2bdcaa622fc77a6450383476a9318e"};
        for (int i = 0; i < events.length; i++) {
            events[i].run();
            assertTrue(lastLoaded().startsWith(call(EVENT) + JSONObject.quote(StringDecoder.decryptString(names[i]))));
        }
    }

    @Test
    public void opacityAndScaleCarryTheirValuesAndTheDeviceVolume() throws Exception {
        WebAdSession session = session(Kind.ACTIVE);
        TransitionAction playback = TransitionAction.create(session);
        session.start();
        // The volume is set before the events, and every payload must carry 0.25.
        VolumeMonitor.getInstance().onVolumeChanged(0.25f);

        playback.setOpacity(1.0f);
        JSONObject opacity = lastPayload("0358b19e892c4a20cf8fb338a5ee7682");
        assertEquals(1.0, opacity.getDouble(VALUE), 0);
        assertEquals(0.25, opacity.getDouble(VOLUME), 0);

        // The first scale argument goes under its own key and the second under the value key. Each
        // payload also carries the volume.
        playback.setScale(2.0f, 0.0f);
        JSONObject scale = lastPayload("383ae4d7889e7a4fdb89c9033e880ce4");
        assertEquals(2.0, scale.getDouble(StringDecoder.decryptString("f58f3b5177df149e5b61e40c0be93806")), 0);
        assertEquals(0.0, scale.getDouble(VALUE), 0);
        assertEquals(0.25, scale.getDouble(VOLUME), 0);
    }

    @Test
    public void outOfRangeValuesThrowBeforeAnythingIsSent() {
        WebAdSession session = session(Kind.ACTIVE);
        TransitionAction playback = TransitionAction.create(session);
        session.start();
        // The count taken here must not change: out-of-range values throw before any message is
        // loaded.
        int sent = RecordingWebViewShadow.loaded(view).size();

        // Opacity is accepted from 0 to 1, and 1.0 itself passes. For setScale, a first argument
        // of 0 is refused and the second must stay within 0 to 1.
        assertThrows(IllegalArgumentException.class, () -> playback.setOpacity(1.1f));
        assertThrows(IllegalArgumentException.class, () -> playback.setOpacity(-0.1f));
        assertThrows(IllegalArgumentException.class, () -> playback.setScale(0.0f, 0.5f));
        assertThrows(IllegalArgumentException.class, () -> playback.setScale(2.0f, 1.1f));
        assertEquals(sent, RecordingWebViewShadow.loaded(view).size());
    }

    @Test
    public void actionsAreMadeOnceBeforeStartForAnActiveSecondKind() {
        WebAdSession session = session(Kind.ACTIVE);
        // An action can be made only once per session, only before start, and only when the second
        // kind is ACTIVE. A null session is refused as an argument error.
        TransitionAction.create(session);
        assertThrows(IllegalStateException.class, () -> TransitionAction.create(session));

        WebAdSession started = session(Kind.ACTIVE);
        started.start();
        assertThrows(IllegalStateException.class, () -> TransitionAction.create(started));

        assertThrows(IllegalStateException.class, () -> TransitionAction.create(session(Kind.NONE)));
        assertThrows(IllegalArgumentException.class, () -> TransitionAction.create(null));
    }

    @Test
    public void eventsThrowBeforeStartAndAfterStop() {
        WebAdSession session = session(Kind.ACTIVE);
        TransitionAction playback = TransitionAction.create(session);

        // Events throw before start and after stop, and so does setOpacity.
        assertThrows(IllegalStateException.class, playback::pause);
        session.start();
        playback.pause();
        session.stop();
        assertThrows(IllegalStateException.class, playback::resume);
        assertThrows(IllegalStateException.class, () -> playback.setOpacity(0.5f));
    }
}
