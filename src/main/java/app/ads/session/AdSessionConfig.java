/*
 * Holds the fixed inputs for one ad session, built in one of two forms through the static
 * factories. createForList requires a non-null pair, tag and tracker list, and caps customData at
 * a length limit of 256. It then keeps its own copy of the trackers and no WebView.
 * createForWebView runs its checks through ApiDispatcher and keeps the WebView, with no tag and no
 * trackers. The constructor derives ownerType from which form was used, and getOwnerType exposes
 * that choice.
 */
package app.ads.session;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.check.Validator;
import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public final class AdSessionConfig {

    private final StringPair pair;
    private final WebView view;
    /**
     * Always this object's own copy; getTrackers hands out a read-only view of it, so callers
     * cannot change it through that view.
     */
    private final List<Tracker> trackers = new ArrayList<>();
    private final BridgeEvent ownerType;
    private final String customData;
    private final String sessionTag;

    private AdSessionConfig(StringPair pair, WebView view, String sessionTag, List<Tracker> trackers, String customData) {
        this.pair = pair;
        this.view = view;
        this.sessionTag = sessionTag;
        BridgeEvent type;
        // A non-null list marks the list form. For example, createForList with two trackers copies
        // both and sets LIST, while createForWebView passes null and gets WEB_VIEW with an empty
        // list.
        if (trackers != null) {
            this.trackers.addAll(trackers);
            type = BridgeEvent.LIST;
        }
        else {
            type = BridgeEvent.WEB_VIEW;
        }
        this.ownerType = type;
        this.customData = customData;
    }

    public static AdSessionConfig createForList(StringPair pair, String tag, List<Tracker> trackers, String customData) {
        Validator.requireNotNull(pair, StringDecoder.decryptString("888460ed90e1c1f3ece7f7e91aac1640"));
        Validator.requireNotNull(tag, StringDecoder.decryptString("23bc388f457ad59bc1157351f3c8e1ab0785c15dc47c6dca00f785a33d5e3373"));
        Validator.requireNotNull(trackers, StringDecoder.decryptString("f3fe226d82db6cb9ca5577c90d708b2636783b4a67a4c83553de019510ba38138ad2f6add777c8018260e5e083d4ac54"));
        // customData is optional, and only a non-null value is length-checked.
        if (customData != null) {
            Validator.requireMaxLength(customData, 256, StringDecoder.decryptString("a29ef65be66c0728aea113a9a7484fd72568c6f6917d90ba5ec2d2771a087f178af195291e68c17f0b85c8c5899448cf2c2bfcc9f09dfc6ebf8aa482e816d535"));
        }
        // A null WebView, together with the non-null list, builds the list form.
        return new AdSessionConfig(pair, null, tag, trackers, customData);
    }

    public static AdSessionConfig createForWebView(StringPair pair, WebView view, String customData) {
        ApiDispatcher.obfuscate(178, null, new Object[]{pair, StringDecoder.decryptString("888460ed90e1c1f3ece7f7e91aac1640")});
        ApiDispatcher.obfuscate(179, null, new Object[]{view, StringDecoder.decryptString("4d3de9b03b62e586d77862b7413cca11")});
        if (customData != null) {
            ApiDispatcher.obfuscate(180, null, new Object[]{customData, 256, StringDecoder.decryptString("a29ef65be66c0728aea113a9a7484fd72568c6f6917d90ba5ec2d2771a087f178af195291e68c17f0b85c8c5899448cf2c2bfcc9f09dfc6ebf8aa482e816d535")});
        }
        // Null tag and tracker list make the constructor choose WEB_VIEW.
        return new AdSessionConfig(pair, view, null, null, customData);
    }

    public StringPair getPair() {
        return pair;
    }

    public List<Tracker> getTrackers() {
        return Collections.unmodifiableList(trackers);
    }

    public WebView getWebView() {
        return view;
    }

    public String getCustomData() {
        return customData;
    }

    public String getTag() {
        return sessionTag;
    }

    public BridgeEvent getOwnerType() {
        return ownerType;
    }
}
