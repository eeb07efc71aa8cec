package app.web.bridge;

import android.content.Context;

/**
 * The library's public start.
 */
public final class Sdk {

    /**
     * One shared initializer backs both activate and isActive, so the two agree.
     */
    static final SdkInitializer INITIALIZER = new SdkInitializer();

    private Sdk() {
    }

    public static boolean activate(String clientId, Context context) {
        return INITIALIZER.initialize(clientId, context);
    }

    public static boolean isActive() {
        return INITIALIZER.isInitialized();
    }

    public static String injectScript(String script, String html) {
        // Passes the script first and the HTML second.
        return ScriptInjector.injectWrapped(script, html);
    }
}
