package app.ads.session;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.web.bridge.Activation;
import runtime.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {

    private static final String SESSION_START = StringDecoder.decryptString("8ac0d2b514cbae2fac07d5dd70d847ca");

    @Test
    public void startingAWebViewSessionLoadsTheSessionStartMessage() {
        WebView view = new WebView(Activation.activate());
        Transition session = Transition.create(TransitionState.create(Kind.ACTIVE, Kind.ACTIVE, false),
                AdSessionConfig.createForWebView(StringPair.create("partner", "1.0"), view, null));

        session.start();

        String loaded = shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded.contains(SESSION_START));
        assertTrue(loaded.contains(JSONObject.quote(((WebAdSession) session).getId())));
        assertTrue(loaded.contains("\"partner\""));
    }
}
