package app.webjs;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

/**
 * WebJsInvoker invokes js function in WebView.<br>
 *
 */
public class WebJsInvoker {
    private static WebJsInvoker instance = new WebJsInvoker();

    private WebJsInvoker() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static WebJsInvoker getInstance() {
        return instance;
    }

    /**
     * Invokes js method.
     *
     * @param webView the web view
     */
    public void invoke(WebView webView) {
        // Passes an empty argument array, so the generated call gets no arguments between its
        // brackets.
        dispatch(webView, StringDecoder.decryptString("63e7a8bd90b0edfd6b17d03f8d338de6"), new Object[0]);
    }

    /**
     * Invokes js method with number.
     *
     * @param webView the web view
     * @param number  the number
     */
    public void invokeWithNumber(WebView webView, float number) {
        // The float is boxed so appendArguments writes it through its plain append branch,
        // unquoted.
        dispatch(webView, StringDecoder.decryptString("ac881842a4267ca181f9ac6051ceeee6"), Float.valueOf(number));
    }

    /**
     * Invokes js method with payload; the payload is left out when null.
     *
     * @param webView   the web view
     * @param eventType the event type
     * @param payload   the payload
     */
    public void invokeWithPayload(WebView webView, String eventType, JSONObject payload) {
        // A null payload is left off rather than passed, because appendArguments would otherwise
        // turn it into an empty quoted string.
        if (payload != null) {
            dispatch(webView, StringDecoder.decryptString("f9a9d71cd203e8efe814bea50ef4e729b55df351d7cfc1d564cf944de572e60a"), eventType, payload);
        } else {
            dispatch(webView, StringDecoder.decryptString("f9a9d71cd203e8efe814bea50ef4e729b55df351d7cfc1d564cf944de572e60a"), eventType);
        }
    }

    /**
     * Invokes js method with two payloads.
     *
     * @param webView    the web view
     * @param sessionId  the session id
     * @param event      the event
     * @param customData the custom data
     */
    public void invokeWithTwoPayloads(WebView webView, String sessionId, JSONObject event, JSONObject customData) {
        dispatch(webView, StringDecoder.decryptString("8ac0d2b514cbae2fac07d5dd70d847ca"), sessionId, event, customData);
    }

    /**
     * Builds a call of the given function with its arguments and loads it in the web view.
     *
     * @param webView the web view
     * @param func    the func
     * @param args    the args
     */
    @VisibleForTesting
    void dispatch(WebView webView, String func, Object... args) {
        // With no web view the call is not built at all; the function name is only handed to the
        // dispatcher.
        if (webView != null) {
            StringBuilder script = new StringBuilder(128);
            // The script is built as prefix, function name, opening text, arguments, closing text;
            // the arguments must come between the two decrypted pieces.
            script.append(StringDecoder.decryptString("e87df3b0b82f808a5f25c8407039637b34420806c4a319f902ef576468dd4aaff0b3cd271e8ba18afab5522ea8788af54c27c5c63c40768a370a58a18e2ed55c")).append(func).append(StringDecoder.decryptString("f959f28965a45ff27953347af3376a8d"));
            appendArguments(script, args);
            script.append(StringDecoder.decryptString("4256d9abd94b8c369486fb07d93dda2f"));
            loadScript(webView, script);
        } else {
            ApiDispatcher.obfuscate(230, null,
                    new Object[]{StringDecoder.decryptString("d18103172db38be8a75d5647e842fd053846977c9ae1a707482aadd7644d766c")
                            + func});
        }
    }

    /**
     * Loads script in WebView, posting to the view's handler when called from another thread.
     *
     * @param webView web view
     * @param script  script
     */
    @VisibleForTesting
    void loadScript(final WebView webView, final StringBuilder script) {
        // The text is fixed here so a later post runs on a snapshot even if the builder is reused.
        final String scriptText = script.toString();
        Handler handler = webView.getHandler();
        // A view not yet attached has no handler and is loaded directly on the calling thread;
        // when the caller already runs on the handler's looper there is no post either.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(scriptText);
                }
            });
        } else {
            webView.loadUrl(scriptText);
        }
    }

    /**
     * Invokes js method with json.
     *
     * @param webView the web view
     * @param json    the json
     */
    public void invokeWithJson(WebView webView, JSONObject json) {
        dispatch(webView, StringDecoder.decryptString("a75e62fb1765d44ced8d1c482d87daf1"), json);
    }

    /**
     * Append js method arguments.
     *
     * @param builder js method string builder, should not be null
     * @param args    method arguments
     */
    @VisibleForTesting
    void appendArguments(StringBuilder builder, Object[] args) {
        // Null or empty arguments append nothing, so the trim below never removes a character that
        // this method did not add.
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                    // A null argument becomes an empty JavaScript string literal, never the word
                    // null.
                    builder.append('"').append('"');
                } else if (arg instanceof String) {
                    String str = arg.toString();
                    // Strings carrying the decrypted marker prefix are appended raw and unquoted;
                    // every other string goes through JSONObject.quote so quotes and backslashes
                    // are escaped.
                    if (str.startsWith(StringDecoder.decryptString("d459ca8ada7d8da7e4e2d3dfa77034bc"))) {
                        builder.append(str);
                    } else {
                        builder.append(JSONObject.quote(str));
                    }
                } else {
                    // Numbers, booleans and JSONObject values are written through their toString,
                    // which for JSONObject yields a JSON literal.
                    builder.append(arg);
                }
                // Every argument gets a separator after it; the trim below assumes that separator
                // is exactly one character.
                builder.append(StringDecoder.decryptString("e2aee6ae13cd25a5a91f8a1f361ae1e1"));
            }
            // drop the trailing separator
            builder.setLength(builder.length() - 1);
        }
    }

    /**
     * Loads script url.
     *
     * @param webView web view
     * @param url     url
     * @return true - loaded, false - web view null or url empty
     */
    public boolean loadScriptUrl(WebView webView, String url) {
        // Returns false without loading anything for a null view or a null or empty url.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(StringDecoder.decryptString("74446b736473cf6255b8c92f6c9757a7") + url);
            return true;
        }
        return false;
    }

    /**
     * Triggers event.
     *
     * @param webView web view
     */
    public void triggerEvent(WebView webView) {
        dispatch(webView, StringDecoder.decryptString("e01e66c5edd6d0829e7cd9983c44756ea5e7d71e6443e686e8e3fc0a76b3de74"),
                new Object[0]);
    }

    /**
     * Invoke callback: fills the parameter into a template and hands it on with the web view.
     *
     * @param webView  webview
     * @param cbParams callback parameter
     */
    public void invokeCallback(WebView webView, String cbParams) {
        // A null parameter is ignored; otherwise every occurrence of the placeholder in the
        // template is replaced with the raw parameter text, with no quoting.
        if (cbParams != null) {
            ApiDispatcher.obfuscate(231, this,
                    new Object[]{webView,
                            StringDecoder.decryptString("0e08fb8b746585ca75c070e725d925a917e546d6ba297c9d20f89eca316d94530b2343dd992b7896b83978344176f4105c14cab36355ae3fb07df173a2ace4e393526dfa68f1927ca25aa9aa5708475831458117ce68ef2a1d66acd1242ae728ef150d14840eb9c40415d51fe68f9f9b3ee4e6415a1280965971d3a7d09419462a11d74b4804bb307e6330c36ed6fa29b6f73b67135bb624db4061fe8559b89b5db0eb360bbc59079d70aa09e56abf44")
                                    .replace(StringDecoder.decryptString("a2b3b65790b7b7b2baa8303f32a8cade"), cbParams)});
        }
    }

    /**
     * Invokes js method with string.
     *
     * @param webView the web view
     * @param value   the value
     */
    public void invokeWithString(WebView webView, String value) {
        dispatch(webView, StringDecoder.decryptString("2f882ef8811d3e50599b269822cca17dfa53ea4eaed7616ab5f3861ef10f8cd7"), value);
    }

    /**
     * Invokes js method with id.
     *
     * @param webView the web view
     * @param id      the id
     */
    public void invokeWithId(WebView webView, String id) {
        dispatch(webView, StringDecoder.decryptString("0fa6a5c3d1dac5a5a7afa90151d63a81"), id);
    }
}
