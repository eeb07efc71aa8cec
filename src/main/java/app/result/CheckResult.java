/*
 * Base class for one ad view. It holds that view's WebView reference, a viewability state, a rate
 * threshold, and an optional session manager and transition action. Each send or publish method
 * forwards its arguments, led by the current WebView, through a pair of ApiDispatcher calls: the
 * inner call supplies the target and the outer one receives the arguments. onEnter and onExit act
 * only when a rate is above the threshold read in initialize(). sendAdEvent builds a nested JSON
 * event from a session and its config before forwarding it.
 */
package app.result;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.session.AdSessionConfig;
import app.ads.session.AdSessionManager;
import app.ads.session.TransitionState;
import app.ads.session.Tracker;
import app.ads.session.WebAdSession;
import app.animation.transition.action.TransitionAction;
import app.web.bridge.view.WebViewRef;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public abstract class CheckResult {

    /**
     * Stored and returned only; this class itself never reads it.
     */
    private TransitionAction transitionAction;
    private WebViewRef webViewRef;
    /**
     * Starts as IDLE in initialize(); only onEnter and onExit change it, and onExit reads it to
     * suppress repeats.
     */
    private ViewabilityState state;
    private AdSessionManager sessionManager;
    /**
     * Set in initialize() by unboxing a Double from the dispatcher, so a null return there throws
     * NullPointerException during construction.
     */
    private double threshold;

    /**
     * Empty hook that subclasses may override; nothing in this class calls it.
     */
    public void onReset() {}

    public CheckResult() {
        // initialize() is public and overridable and runs here, so a subclass override executes
        // before that subclass's own fields are assigned.
        initialize();
        webViewRef = new WebViewRef(null);
    }

    /**
     * Can be called again later to reload the threshold and put the state back to IDLE without
     * touching the view.
     */
    public void initialize() {
        threshold = (Double) ApiDispatcher.obfuscate(330, null, null);
        state = ViewabilityState.IDLE;
    }

    public void clearView() {
        // Clears the existing reference object in place, whereas attachView swaps in a new
        // WebViewRef.
        webViewRef.clear();
    }
    public boolean hasView() {
        return webViewRef.get() != null;
    }
    public WebView getWebView() {
        return webViewRef.get();
    }

    /**
     * Package-private, so views are attached only from within app.result.
     */
    void attachView(WebView webView) {
        webViewRef = new WebViewRef(webView);
    }

    public void setTransitionAction(TransitionAction transitionAction) {
        this.transitionAction = transitionAction;
    }

    public void setSessionManager(AdSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void sendReady() {
        ApiDispatcher.obfuscate(327, ApiDispatcher.obfuscate(326, null, null),
                new Object[]{getWebView()});
    }

    /**
     * Passes null as the data argument and uses a different dispatcher pair from the two-argument
     * overload.
     */
    public void publishEvent(String eventType) {
        ApiDispatcher.obfuscate(317, ApiDispatcher.obfuscate(316, null, null),
                new Object[]{getWebView(), eventType, null});
    }
    public void publishEvent(String eventType, JSONObject data) {
        ApiDispatcher.obfuscate(321, ApiDispatcher.obfuscate(320, null, null),
                new Object[]{getWebView(), eventType, data});
    }

    public void sendVisibility(boolean isVisible) {
        // Only this method checks hasView() first; with no view, nothing is sent.
        if (hasView()) {
            // Picks one of two fixed decoded strings, so the receiver gets a text value rather
            // than a boolean.
            String visibility = isVisible ? StringDecoder.decryptString("89ad56960184357b7d2de3fc0f2f130f")
                    : StringDecoder.decryptString("8bd94fff38ddccafae6bcf44e0431059");
            ApiDispatcher.obfuscate(323, ApiDispatcher.obfuscate(322, null, null),
                    new Object[]{getWebView(), visibility});
        }
    }

    public void sendStop() {
        ApiDispatcher.obfuscate(329, ApiDispatcher.obfuscate(328, null, null),
                new Object[]{getWebView()});
    }

    public void onEnter(String message, double rate) {
        // The comparison is strict, so a rate equal to the threshold is ignored. Unlike onExit,
        // there is no repeat check, so every qualifying call sets ENTERED and sends again.
        if (rate > threshold) {
            state = ViewabilityState.ENTERED;
            ApiDispatcher.obfuscate(319, ApiDispatcher.obfuscate(318, null, null),
                    new Object[]{getWebView(), message});
        }
    }

    // Sent only once until the state changes again.
    public void onExit(String message, double rate) {
        // For example, with a threshold of 0.5: onExit(m, 0.6) sends and sets EXITED, onExit(m,
        // 0.9) is skipped, onEnter(m, 0.7) sets ENTERED, and the next onExit(m, 0.6) sends again.
        if (rate > threshold && state != ViewabilityState.EXITED) {
            state = ViewabilityState.EXITED;
            ApiDispatcher.obfuscate(325, ApiDispatcher.obfuscate(324, null, null),
                    new Object[]{getWebView(), message});
        }
    }

    public void sendProgress(float progress) {
        ApiDispatcher.obfuscate(284, ApiDispatcher.obfuscate(283, null, null),
                new Object[]{getWebView(), progress});
    }

    public void sendBridgeEvent(TransitionState transitionState) {
        // The transition state is first converted by a separate dispatcher call, and only that
        // result is forwarded.
        ApiDispatcher.obfuscate(287, ApiDispatcher.obfuscate(285, null, null),
                new Object[]{getWebView(), ApiDispatcher.obfuscate(286, transitionState, null)});
    }
    public void sendAdEvent(WebAdSession session, AdSessionConfig config) {
        // The session id is read before the event is built and is passed beside it in the final
        // dispatch, not inside it.
        String sessionId = (String) ApiDispatcher.obfuscate(288, session, null);
        JSONObject bridgeEvent = new JSONObject();
        // Each of these dispatcher calls takes the target JSON object, a decoded name string and a
        // value, filling bridgeEvent one entry at a time.
        ApiDispatcher.obfuscate(289, null,
                new Object[]{bridgeEvent, StringDecoder.decryptString("68cadc1ca2810f147ac7965e3c6c0ea0"),
                StringDecoder.decryptString("595757a82add22400f733460f8b6f42c")});
        ApiDispatcher.obfuscate(291, null,
                new Object[]{bridgeEvent, StringDecoder.decryptString("73774e3d385a4abc4d3bac4bc7768f39"),
                ApiDispatcher.obfuscate(290, config, null)});
        ApiDispatcher.obfuscate(293, null,
                new Object[]{bridgeEvent, StringDecoder.decryptString("e646af6d94dc4552c594beee9f0b03d4"),
                ApiDispatcher.obfuscate(292, null, null)});
        // A fixed two-element array of decoded strings.
        JSONArray items = new JSONArray();
        items.put(StringDecoder.decryptString("54151f4241cfc3240d7e50b63592462f"));
        items.put(StringDecoder.decryptString("a05058f56ad4a3210ab6a632497e7563"));
        ApiDispatcher.obfuscate(294, null,
                new Object[]{bridgeEvent, StringDecoder.decryptString("4b40718ea7665e69c2233de9be97e551"), items});
        // Nested object holding two values, each derived from config through two chained
        // dispatcher calls.
        JSONObject details = new JSONObject();
        ApiDispatcher.obfuscate(297, null,
                new Object[]{details, StringDecoder.decryptString("1c70052ad8d9baced418919e49fc0bdd"),
                ApiDispatcher.obfuscate(296, ApiDispatcher.obfuscate(295, config, null), null)});
        ApiDispatcher.obfuscate(300, null,
                new Object[]{details, StringDecoder.decryptString("8bf5b2bb15981a05d9dcea3b922f8e85"),
                ApiDispatcher.obfuscate(299, ApiDispatcher.obfuscate(298, config, null), null)});
        ApiDispatcher.obfuscate(301, null,
                new Object[]{bridgeEvent, StringDecoder.decryptString("23f2e6c00dd21922e0a97a8db05bb25f"), details});
        // Its first entry uses the same decoded constant that SdkInitializer.getDefaultId returns.
        JSONObject app = new JSONObject();
        ApiDispatcher.obfuscate(302, null,
                new Object[]{app, StringDecoder.decryptString("05c7239ea4a549607592ffaa5e9548f2"),
                StringDecoder.decryptString("45356193c4237cad08f93db490101c66")});
        // The package name is read from the application context of a context obtained through the
        // dispatcher, so it names the host app.
        Context ctx = (Context) ApiDispatcher.obfuscate(304, ApiDispatcher.obfuscate(303, null, null), null);
        String packageName = ctx.getApplicationContext().getPackageName();
        ApiDispatcher.obfuscate(305, null,
                new Object[]{app, StringDecoder.decryptString("c588b787e86b0979ea71ed1c15174d6d"), packageName});
        // The decoded name used here is the same constant used as the value of the first entry.
        ApiDispatcher.obfuscate(306, null,
                new Object[]{bridgeEvent, StringDecoder.decryptString("595757a82add22400f733460f8b6f42c"), app});
        // This entry is added only when config yields a non-null value for it; otherwise the event
        // omits it.
        if (ApiDispatcher.obfuscate(307, config, null) != null) {
            ApiDispatcher.obfuscate(309, null,
                    new Object[]{bridgeEvent,
                    StringDecoder.decryptString("48a91665bad2abe9ea4b47782cc79d8f84e352500aa36e28fd8bafe7e1b661bc"),
                    ApiDispatcher.obfuscate(308, config, null)});
        }
        // Built from every tracker in the config list, two values read from each; it is sent as
        // its own argument rather than nested in bridgeEvent.
        JSONObject custom = new JSONObject();
        for (Tracker tracker : (List<Tracker>) ApiDispatcher.obfuscate(310, config, null)) {
            ApiDispatcher.obfuscate(313, null,
                    new Object[]{custom, ApiDispatcher.obfuscate(311, tracker, null),
                    ApiDispatcher.obfuscate(312, tracker, null)});
        }
        // Forwards the WebView, session id, event object and tracker object in that order.
        ApiDispatcher.obfuscate(315, ApiDispatcher.obfuscate(314, null, null),
                new Object[]{getWebView(), sessionId, bridgeEvent, custom});
    }

    public AdSessionManager getSessionManager() {
        return sessionManager;
    }
    public TransitionAction getTransitionAction() {
        return transitionAction;
    }

}
