/*
 * Wraps one WebAdSession and turns each command into an event on the CheckResult that the
 * dispatcher returns for that session. create casts the given Transition, runs five dispatcher
 * calls on it, builds the action and registers it on that CheckResult. Each command first makes a
 * dispatcher call with the session and then publishes a named event. setOpacity and setScale first
 * check their arguments. They then add a JSON payload holding the values and a float the
 * dispatcher returns.
 */
package app.animation.transition.action;

import org.json.JSONObject;

import app.ads.session.Transition;
import app.ads.session.WebAdSession;
import app.result.CheckResult;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public final class TransitionAction {
    /**
     * Fixed at construction; every command below is routed to this same session.
     */
    private final WebAdSession transition;

    private TransitionAction(WebAdSession transition) {
        this.transition = transition;
    }

    /**
     * A Transition that is not a WebAdSession throws ClassCastException before any dispatcher
     * call, while null passes the cast and reaches the first call.
     */
    public static TransitionAction create(Transition transition) {
        WebAdSession webAdSession = (WebAdSession) transition;
        ApiDispatcher.obfuscate(135, null, new Object[] {transition, StringDecoder.decryptString("7aaafd63e79b4d86ef01ef7a1103e69c3b261f8c1cf3a403cbdf5ce3f5d6adab")});
        ApiDispatcher.obfuscate(136, null, new Object[] {webAdSession});
        ApiDispatcher.obfuscate(137, null, new Object[] {webAdSession});
        ApiDispatcher.obfuscate(138, null, new Object[] {webAdSession});
        ApiDispatcher.obfuscate(139, null, new Object[] {webAdSession});
        // Registration happens last, after all five calls; if any of them throws, no action is
        // built or registered.
        TransitionAction transitionAction = new TransitionAction(webAdSession);
        ((CheckResult) ApiDispatcher.obfuscate(140, webAdSession, null)).setTransitionAction(transitionAction);
        return transitionAction;
    }

    /**
     * Closed range: 0.0 and 1.0 pass, 1.01 and -0.01 throw. NaN fails both comparisons and passes.
     */
    private void checkFraction(float value) {
        if (value < 0.0F || value > 1.0F) throw new IllegalArgumentException(StringDecoder.decryptString("d8d89e7af9f451a92035428510bfe6281ab202f9114b42e70b367e12fe024062"));
    }

    /**
     * Zero and negatives throw, so 0.0 fails while 0.001 passes. NaN passes.
     */
    private void checkPositive(float value) {
        if (value <= 0.0F) throw new IllegalArgumentException(StringDecoder.decryptString("78c1f951e1f1072fa5b94683f2fb1007fbc84d43323c1b32058cf85b741700d3"));
    }

    /**
     * Each lifecycle command runs a dispatcher call with the session, then asks a second call for
     * the session's CheckResult and publishes an event with no payload. The ids differ per
     * command.
     */
    public void cancel() {
        ApiDispatcher.obfuscate(164, null, new Object[] {transition});
        ((CheckResult) ApiDispatcher.obfuscate(165, transition, null)).publishEvent(StringDecoder.decryptString("48a6f81f49f5ab3ca9076ea9aab620e7"));
    }

    /**
     * If the first dispatcher call throws, the event below is not published.
     */
    public void dispose() {
        ApiDispatcher.obfuscate(168, null, new Object[] {transition});
        ((CheckResult) ApiDispatcher.obfuscate(169, transition, null)).publishEvent(StringDecoder.decryptString("fb2bdcaa622fc77a6450383476a9318e"));
    }

    /**
     * Takes no argument, so there is nothing to check before the calls.
     */
    public void finish() {
        ApiDispatcher.obfuscate(166, null, new Object[] {transition});
        ((CheckResult) ApiDispatcher.obfuscate(167, transition, null)).publishEvent(StringDecoder.decryptString("3bdafbc78a639e3d84a52bcc51b79ed5"));
    }

    public void pause() {
        ApiDispatcher.obfuscate(158, null, new Object[] {transition});
        ((CheckResult) ApiDispatcher.obfuscate(159, transition, null)).publishEvent(StringDecoder.decryptString("bb9f36b6313b0b2fdb223833789ca761"));
    }

    /**
     * Uses ids 141 and 142, just before the setOpacity ids.
     */
    public void reset() {
        ApiDispatcher.obfuscate(141, null, new Object[] {transition});
        ((CheckResult) ApiDispatcher.obfuscate(142, transition, null)).publishEvent(StringDecoder.decryptString("aced81a9d677adb195db55e9ec8a15c2"));
    }

    public void resume() {
        ApiDispatcher.obfuscate(160, null, new Object[] {transition});
        ((CheckResult) ApiDispatcher.obfuscate(161, transition, null)).publishEvent(StringDecoder.decryptString("31e81b2fe8815feb9d30590715b29fa9"));
    }

    /**
     * Checked first, so setOpacity(1.5f) throws before any dispatcher call, payload or event.
     */
    public void setOpacity(float opacity) {
        checkFraction(opacity);
        ApiDispatcher.obfuscate(143, null, new Object[] {transition});
        // A new payload per call, so earlier values never carry over.
        JSONObject payload = new JSONObject();
        ApiDispatcher.obfuscate(144, null, new Object[] {payload, StringDecoder.decryptString("e9d408517bb36cdd8e12def0f91d9b45806bcb760dac1423c143befa42e5e3c5"), opacity});
        // The payload holds the caller's value plus a float read from a VolumeMonitor at the time of
        // the call, so two identical calls can send different payloads.
        float volume = (Float) ApiDispatcher.obfuscate(146, ApiDispatcher.obfuscate(145, null, null), null);
        // Added after the opacity entry, under its own decoded key.
        ApiDispatcher.obfuscate(147, null, new Object[] {payload, StringDecoder.decryptString("ecdf0caf972fcb571486ac4e238f8ae9"), volume});
        ((CheckResult) ApiDispatcher.obfuscate(148, transition, null)).publishEvent(StringDecoder.decryptString("0358b19e892c4a20cf8fb338a5ee7682"), payload);
    }

    /**
     * scale is checked before opacity, so setScale(0f, 2f) fails on the scale check and opacity is
     * never checked.
     */
    public void setScale(float scale, float opacity) {
        checkPositive(scale);
        checkFraction(opacity);
        ApiDispatcher.obfuscate(149, null, new Object[] {transition});
        JSONObject payload = new JSONObject();
        // The second entry uses the same key as setOpacity's value. The float read from the
        // VolumeMonitor is added last, just as in setOpacity.
        ApiDispatcher.obfuscate(150, null, new Object[] {payload, StringDecoder.decryptString("f58f3b5177df149e5b61e40c0be93806"), scale});
        ApiDispatcher.obfuscate(151, null, new Object[] {payload, StringDecoder.decryptString("e9d408517bb36cdd8e12def0f91d9b45806bcb760dac1423c143befa42e5e3c5"), opacity});
        // The same two-step read as in setOpacity, through ids 152 and 153.
        float volume = (Float) ApiDispatcher.obfuscate(153, ApiDispatcher.obfuscate(152, null, null), null);
        ApiDispatcher.obfuscate(154, null, new Object[] {payload, StringDecoder.decryptString("ecdf0caf972fcb571486ac4e238f8ae9"), volume});
        ((CheckResult) ApiDispatcher.obfuscate(155, transition, null)).publishEvent(StringDecoder.decryptString("383ae4d7889e7a4fdb89c9033e880ce4"), payload);
    }

    /**
     * Publishes its event only after dispatcher call 156 returns. The session's own start method
     * is not called here.
     */
    public void start() {
        ApiDispatcher.obfuscate(156, null, new Object[] {transition});
        ((CheckResult) ApiDispatcher.obfuscate(157, transition, null)).publishEvent(StringDecoder.decryptString("d906d4d1cb49ac76a8c95e634eb3d9d3"));
    }

    /**
     * Uses its own pair of ids (162, 163), next to pause (158, 159) and resume (160, 161).
     */
    public void stop() {
        ApiDispatcher.obfuscate(162, null, new Object[] {transition});
        ((CheckResult) ApiDispatcher.obfuscate(163, transition, null)).publishEvent(StringDecoder.decryptString("41fdcf92c816366e31a15fa7400f203b"));
    }
}
