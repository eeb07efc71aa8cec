package app.web.bridge.view;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * The web view is held weakly, and get() returns null once the view is collected.
 */
public class WebViewRef extends WeakReference<WebView> {

    public WebViewRef(WebView webView) {
        super(webView);
    }
}
