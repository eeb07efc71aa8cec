package app.result;

import android.webkit.WebView;

import java.util.List;

import app.ads.session.Tracker;
import app.webjs.BridgeContextProvider;
import app.webjs.WebJsInvoker;

/**
 * Makes its own web view, loads the tag into it and then each tracker's URL.
 */
public class ListSession extends CheckResult {

    /**
     * Kept here because CheckResult holds its view only weakly and nothing else holds this one.
     */
    private final WebView webView;

    public ListSession(List<Tracker> trackers, String tag) {
        webView = new WebView(BridgeContextProvider.getInstance().getContext());
        // Scripts must be enabled before anything loads, or the tag and tracker calls never run.
        webView.getSettings().setJavaScriptEnabled(true);
        // The view is attached before loading so the session has it when the first script runs.
        attachView(webView);
        WebJsInvoker invoker = WebJsInvoker.getInstance();
        // The tag loads first and the tracker URLs follow in list order.
        invoker.loadScriptUrl(webView, tag);
        for (Tracker tracker : trackers) {
            invoker.invokeCallback(webView, tracker.getUrl().toString());
        }
    }
}
