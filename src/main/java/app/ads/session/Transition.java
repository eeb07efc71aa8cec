/*
 * Abstract session type that attaches to and detaches from Android views and can be started and
 * stopped. The static create makes two dispatcher calls that each pair one argument with a decoded
 * string, after an argument-less call (170), and then always returns a WebAdSession.
 */
package app.ads.session;

import android.view.View;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public abstract class Transition {

    public static Transition create(final TransitionState transitionState, final AdSessionConfig sessionConfig) {
        ApiDispatcher.obfuscate(170, null, null);
        ApiDispatcher.obfuscate(
            171,
            null,
            new Object[] {
                transitionState,
                StringDecoder.decryptString(
                    "132ae40ae4c06818eb352d8b06576e473d00e6aaf9e2c917b62cccdcdfb90e1b"
                ),
            }
        );
        ApiDispatcher.obfuscate(
            172,
            null,
            new Object[] {
                sessionConfig,
                StringDecoder.decryptString(
                    "b9997a5defdf87ba0fe4fcc05682d12e9440ceeba0c9a79501c6c70bd5574414"
                ),
            }
        );
        // TransitionAction.create casts its Transition to WebAdSession, so anything built here
        // passes that cast.
        return new WebAdSession(transitionState, sessionConfig);
    }

    public abstract void attach(final View view);

    public abstract void detach(final View view);

    public abstract void start();

    public abstract void stop();
}
