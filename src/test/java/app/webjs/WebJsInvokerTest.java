package app.webjs;

import static app.web.bridge.BridgeCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.web.bridge.RecordingWebViewShadow;
import runtime.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public class WebJsInvokerTest {

    private static final String LOAD = StringDecoder.decryptString("74446b736473cf6255b8c92f6c9757a7");

    private final WebJsInvoker invoker = WebJsInvoker.getInstance();
    private final WebView view = new WebView(RuntimeEnvironment.getApplication());
    private final List<String> loaded = RecordingWebViewShadow.loaded(view);

    /**
     * Clears the record, runs the call, requires exactly one load and returns it.
     */
    private String only(Consumer<WebView> invocation) {
        loaded.clear();
        invocation.accept(view);
        assertEquals(1, loaded.size());
        return loaded.get(0);
    }

    @Test
    public void eachMethodLoadsOneCallIntoTheWebView() throws Exception {
        JSONObject json = new JSONObject().put("k", 1);
        // Each method must load one URL starting with its own call; string arguments follow
        // JSON-quoted, numbers and JSON bare.
        assertTrue(only(v -> invoker.invoke(v)).startsWith(call("63e7a8bd90b0edfd6b17d03f8d338de6")));
        assertTrue(only(v -> invoker.invokeWithNumber(v, 0.5f)).startsWith(call("ac881842a4267ca181f9ac6051ceeee6") + "0.5"));
        assertTrue(only(v -> invoker.invokeWithPayload(v, "server", json))
                .startsWith(call("f9a9d71cd203e8efe814bea50ef4e729b55df351d7cfc1d564cf944de572e60a") + "\"server\""));
        assertTrue(only(v -> invoker.invokeWithTwoPayloads(v, "id", json, json))
                .startsWith(call("8ac0d2b514cbae2fac07d5dd70d847ca") + "\"id\""));
        assertTrue(only(v -> invoker.invokeWithJson(v, json)).startsWith(call("a75e62fb1765d44ced8d1c482d87daf1") + json));
        assertTrue(only(v -> invoker.triggerEvent(v))
                .startsWith(call("e01e66c5edd6d0829e7cd9983c44756ea5e7d71e6443e686e8e3fc0a76b3de74")));
        assertTrue(only(v -> invoker.invokeWithString(v, "on"))
                .startsWith(call("2f882ef8811d3e50599b269822cca17dfa53ea4eaed7616ab5f3861ef10f8cd7") + "\"on\""));
        assertTrue(only(v -> invoker.invokeWithId(v, "7")).startsWith(call("0fa6a5c3d1dac5a5a7afa90151d63a81") + "\"7\""));
        // loadScriptUrl loads the LOAD prefix plus the URL, with nothing added.
        assertEquals(LOAD + "https://example.com/tag.js", only(v -> invoker.loadScriptUrl(v, "https://example.com/tag.js")));
        assertTrue(only(v -> invoker.invokeCallback(v, "https://example.com/verify.js")).startsWith(LOAD));
    }

    @Test
    public void argumentsAreQuotedUnlessRawOrMarked() throws Exception {
        String marked = StringDecoder.decryptString("d459ca8ada7d8da7e4e2d3dfa77034bc") + "window.x";
        String withQuote = "say \"hi\"";

        // Embedded quotes must come out escaped, as JSONObject.quote gives them.
        assertTrue(only(v -> invoker.invokeWithString(v, withQuote)).contains(JSONObject.quote(withQuote)));
        // A null string is sent as an empty quoted string.
        assertTrue(only(v -> invoker.invokeWithString(v, null)).contains(StringDecoder.decryptString("f959f28965a45ff27953347af3376a8d") + "\"\""));
        // A value starting with the marked prefix goes in as it stands, unquoted.
        assertTrue(only(v -> invoker.invokeWithString(v, marked)).contains(
                StringDecoder.decryptString("f959f28965a45ff27953347af3376a8d") + marked));
        String payload = only(v -> invoker.invokeWithPayload(v, "server", null));
        // A null payload must not be turned into an empty string.
        assertFalse(payload.contains("\"\""));
    }

    @Test
    public void missingViewsAndValuesLoadNothing() {
        invoker.invoke(null);
        // A null view, or an empty or null URL, returns false and loads nothing.
        assertFalse(invoker.loadScriptUrl(null, "https://example.com/tag.js"));
        assertFalse(invoker.loadScriptUrl(view, ""));
        assertFalse(invoker.loadScriptUrl(view, null));
        invoker.invokeCallback(view, null);
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void aCallFromAnotherThreadIsPostedToTheViewsHandler() throws Exception {
        // The view is attached to an activity's window so its posted work runs on the main looper.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView attached = new WebView(activity);
        activity.setContentView(attached);
        shadowOf(Looper.getMainLooper()).idle();

        // Invoked off the main thread, the call is posted rather than loaded at once.
        Thread caller = new Thread(() -> invoker.invoke(attached));
        caller.start();
        caller.join();
        // Nothing loads until the main looper runs the posted call.
        assertTrue(RecordingWebViewShadow.loaded(attached).isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(attached).getLastLoadedUrl().startsWith(call("63e7a8bd90b0edfd6b17d03f8d338de6")));
    }
}
