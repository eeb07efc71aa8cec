package app.web.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The library asks for the audio and window services by hidden names, which a real context doesn't
 * know: this context answers every service request with the one service given.
 */
public final class ServiceContext {

    private ServiceContext() {
    }

    /**
     * Any service name, known or not, returns the given object; all other context calls go to
     * base.
     */
    public static Context with(Context base, Object service) {
        return new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                return service;
            }
        };
    }
}
