package app.ads.session;

import app.result.CheckResult;
import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public final class AdSessionManager {

    private final WebAdSession session;

    private AdSessionManager(WebAdSession session) {
        this.session = session;
    }

    /**
     * The argument must be a WebAdSession; any other Transition fails the cast with
     * ClassCastException.
     */
    public static AdSessionManager create(Transition transition) {

        WebAdSession impl = (WebAdSession) transition;

        ApiDispatcher.obfuscate(126, null, new Object[]{transition, StringDecoder.decryptString("7aaafd63e79b4d86ef01ef7a1103e69c3b261f8c1cf3a403cbdf5ce3f5d6adab")});

        ApiDispatcher.obfuscate(127, null, new Object[]{impl});
        ApiDispatcher.obfuscate(128, null, new Object[]{impl});

        // The manager is bound to the session's result object before being returned, so the two
        // are linked from the start.
        AdSessionManager manager = new AdSessionManager(impl);
        CheckResult result = (CheckResult) ApiDispatcher.obfuscate(129, impl, null);
        result.setSessionManager(manager);

        return manager;
    }

    /**
     * Runs the session checks and finishes the session once it reports itself active.
     */
    public void start() {

        ApiDispatcher.obfuscate(130, null, new Object[]{session});
        ApiDispatcher.obfuscate(131, null, new Object[]{session});

        boolean isStarted = (boolean) ApiDispatcher.obfuscate(132, session, null);
        if (!isStarted) {
            // A failure here is ignored so the completion check below still runs.
            try {
                ApiDispatcher.obfuscate(133, session, null);
            }
            catch (Exception ex) {
            }
        }

        boolean isActive = (boolean) ApiDispatcher.obfuscate(134, session, null);
        // finish throws if the session was already finished, so calling start again while the
        // session is still active throws.
        if (isActive) {
            session.finish();
        }
    }
}
