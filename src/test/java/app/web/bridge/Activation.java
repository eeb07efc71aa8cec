package app.web.bridge;

import android.content.Context;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import app.ads.session.WebAdSession;
import app.webjs.BridgeContextProvider;
import app.webjs.ScreenStateMonitor;
import app.webjs.SessionRegistry;

/**
 * Starts tests behind activation, which no id passes while its strings stay hidden: it sets the
 * initializer's flag and hands the context on as initialize would, after stopping the sessions
 * that an earlier test left.
 */
public final class Activation {

    private Activation() {
    }

    public static Context activate() {
        for (WebAdSession session : new ArrayList<>(SessionRegistry.getInstance().getSessions())) {
            session.stop();
        }
        Context context = RuntimeEnvironment.getApplication();
        Sdk.INITIALIZER.setInitialized(true);
        ScreenStateMonitor.getInstance().attach(context);
        BridgeContextProvider.getInstance().setContext(context);
        return context;
    }
}
