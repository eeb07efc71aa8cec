package app.ads.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runtime.text.StringDecoder;

/**
 * The first key, decoded when the test runs, holds the first kind as the same enum instance, not
 * as its name.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDescriptionTest {

    private final StringPair pair = StringPair.create("partner", "1.0");

    @Test
    public void describingASessionFixesItsKindsAndOwner() throws Exception {
        // A null second kind is stored as Kind.NONE, and toJson holds exactly three entries: the
        // two kinds and the flag.
        JSONObject kinds = TransitionState.create(Kind.ACTIVE, null, true).toJson();
        assertEquals(3, kinds.length());
        assertSame(Kind.ACTIVE, kinds.get(StringDecoder.decryptString("984898d4eb6107fa4bb9602a2d9b6031")));
        assertSame(Kind.NONE, kinds.get(StringDecoder.decryptString("e6e4d28fb6e2360cd87f1f7c913ed40e777e138820df6631b3cf4714e38de3e8")));
        assertEquals(true, kinds.get(StringDecoder.decryptString("a17161e1ea740944f3eb924f1b5fb47a441a9e6b5e01746bbdbdc4a36c9960c2")));

        // A web-view config has the WEB_VIEW owner type, no tag and an empty tracker list.
        AdSessionConfig forView = AdSessionConfig.createForWebView(pair, new WebView(RuntimeEnvironment.getApplication()), "data");
        assertEquals(BridgeEvent.WEB_VIEW, forView.getOwnerType());
        assertNull(forView.getTag());
        assertTrue(forView.getTrackers().isEmpty());

        List<Tracker> trackers = new ArrayList<>();
        trackers.add(Tracker.create("vendor", new URL("https://example.com/verify.js"), "params"));
        AdSessionConfig forList = AdSessionConfig.createForList(pair, "https://example.com/tag.js", trackers, null);
        // Clearing the caller's list after building leaves the config with one tracker, so the
        // config does not share that list. The list it returns also refuses changes.
        trackers.clear();
        assertEquals(BridgeEvent.LIST, forList.getOwnerType());
        assertEquals(1, forList.getTrackers().size());
        assertThrows(UnsupportedOperationException.class, () -> forList.getTrackers().clear());
        // An empty tracker list still gives the LIST owner type.
        assertEquals(BridgeEvent.LIST,
                AdSessionConfig.createForList(pair, "tag", Collections.emptyList(), null).getOwnerType());
    }

    @Test
    public void partsAreCheckedBeforeTheyAreBuilt() throws Exception {
        URL url = new URL("https://example.com/verify.js");
        // An empty name and a null version are both refused.
        assertThrows(IllegalArgumentException.class, () -> StringPair.create("", "1.0"));
        assertThrows(IllegalArgumentException.class, () -> StringPair.create("partner", null));
        assertThrows(IllegalArgumentException.class, () -> Tracker.create("", url, "params"));
        assertThrows(IllegalArgumentException.class, () -> Tracker.create("vendor", null, "params"));
        assertThrows(IllegalArgumentException.class, () -> Tracker.create("vendor", url, ""));
        // A null first kind is refused, and so is DEFAULT as the first kind.
        assertThrows(IllegalArgumentException.class, () -> TransitionState.create(null, Kind.ACTIVE, false));
        assertThrows(IllegalArgumentException.class, () -> TransitionState.create(Kind.DEFAULT, Kind.ACTIVE, false));
    }

    @Test
    public void configurationsRefuseMissingPartsAndLongCustomData() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        List<Tracker> none = Collections.emptyList();
        // Custom data may be at most 256 characters: 256 is kept as given and 257 is refused. Null
        // custom data is accepted.
        String limit = "x".repeat(256);
        String over = limit + "x";

        assertThrows(IllegalArgumentException.class, () -> AdSessionConfig.createForWebView(null, view, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfig.createForWebView(pair, null, null));
        assertEquals(limit, AdSessionConfig.createForWebView(pair, view, limit).getCustomData());
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfig.createForWebView(pair, view, over));

        assertThrows(IllegalArgumentException.class, () -> AdSessionConfig.createForList(null, "tag", none, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfig.createForList(pair, null, none, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfig.createForList(pair, "tag", null, null));
        assertEquals(limit, AdSessionConfig.createForList(pair, "tag", none, limit).getCustomData());
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfig.createForList(pair, "tag", none, over));
    }
}
