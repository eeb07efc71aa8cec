package app.web.bridge;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's web view shadow keeps only the last url; this one keeps every url in order.
 */
@Implements(WebView.class)
public class RecordingWebViewShadow extends ShadowWebView {

    private final List<String> loaded = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loaded.add(url);
        super.loadUrl(url);
    }

    public static List<String> loaded(WebView webView) {
        return ((RecordingWebViewShadow) Shadow.extract(webView)).loaded;
    }
}
