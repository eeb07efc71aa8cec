package app.webjs;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the context that the library was started with.
 */
public class BridgeContextProvider {

    /**
     * The singleton keeps a Context in a static field, and lint's leak warning is suppressed for
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private static BridgeContextProvider instance = new BridgeContextProvider();

    private Context context;

    private BridgeContextProvider() {
    }

    public static BridgeContextProvider getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns null until setContext runs, and ListSession builds its web view from this value.
     */
    public Context getContext() {
        return context;
    }
}
