package app.web.bridge;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.ads.session.AdSessionConfig;
import app.ads.session.Kind;
import app.ads.session.StringPair;
import app.ads.session.Transition;
import app.ads.session.TransitionState;
import app.ads.session.WebAdSession;
import app.webjs.BridgeContextProvider;
import app.webjs.ScreenStateMonitor;
import app.webjs.SessionRegistry;

/**
 * Starts a test behind activation, which no id passes while its strings stay hidden: it sets the
 * initializer's flag and hands the context on as initialize would. After the test it stops the
 * sessions that the test left, while their context still stands.
 */
public final class Activation extends ExternalResource {

    private Context context;

    public Context context() {
        return context;
    }

    /**
     * A session on the given web view, with the given first and second kinds.
     */
    public static WebAdSession session(Kind first, Kind second, WebView view) {
        // The third kind argument is false for every session made here.
        return (WebAdSession) Transition.create(TransitionState.create(first, second, false),
                AdSessionConfig.createForWebView(StringPair.create("partner", "1.0"), view, null));
    }

    @Override
    protected void before() {
        context = RuntimeEnvironment.getApplication();
        // The flag is set and the context handed on before any test runs, because creating a
        // session needs both.
        Sdk.INITIALIZER.setInitialized(true);
        ScreenStateMonitor.getInstance().attach(context);
        BridgeContextProvider.getInstance().setContext(context);
    }

    @Override
    protected void after() {
        // The sessions are copied first because stop removes each one from the registry during the
        // loop.
        for (WebAdSession session : new ArrayList<>(SessionRegistry.getInstance().getSessions())) {
            session.stop();
        }
    }
}
