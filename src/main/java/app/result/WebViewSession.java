package app.result;

import android.webkit.WebView;

/**
 * Sends the bridge messages to the web view that the caller hands in.
 */
public class WebViewSession extends CheckResult {

    public WebViewSession(WebView webView) {
        // The caller must keep its own reference, because the session's hold on the view is weak.
        attachView(webView);
    }
}
