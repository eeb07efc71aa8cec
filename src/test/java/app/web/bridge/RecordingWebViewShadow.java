package app.web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's web view shadow keeps only the last url and has no handler; this one keeps every
 * url in order and, like a real web view, hands out the main thread's handler while attached.
 */
@Implements(WebView.class)
public class RecordingWebViewShadow extends ShadowWebView {

    @RealObject
    private WebView realWebView;

    private final List<String> loaded = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // Recording first and then delegating keeps the last-url tracking of the parent shadow.
        loaded.add(url);
        super.loadUrl(url);
    }

    @Implementation
    protected Handler getHandler() {
        // Each call makes a new handler on the main looper, and returns null while the view is not
        // attached.
        return realWebView.isAttachedToWindow() ? new Handler(Looper.getMainLooper()) : null;
    }

    public static List<String> loaded(WebView webView) {
        // The returned list is the shadow's own, so clearing it also clears the record.
        return ((RecordingWebViewShadow) Shadow.extract(webView)).loaded;
    }
}
