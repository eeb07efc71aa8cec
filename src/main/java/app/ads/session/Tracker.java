/*
 * Holds an immutable triple of a label, a URL and a tag. The static create is the only way to
 * build one: it hands each argument, paired with a decoded string, to the dispatcher (ids 183, 184
 * and 185 in that order) and then constructs the instance. The getters return the stored
 * references unchanged.
 */
package app.ads.session;

import java.net.URL;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public final class Tracker {

    private final String label;

    private final URL url;

    private final String tag;

    /**
     * Private, so every instance comes from create and only after its three dispatcher calls
     * return; if any of them throws, no Tracker is built.
     */
    private Tracker(String label, URL url, String tag) {
        this.label = label;
        this.url = url;
        this.tag = tag;
    }

    public static Tracker create(String label, URL url, String tag) {
        ApiDispatcher
            .obfuscate(183, null, new Object[] { label, StringDecoder.decryptString(
                "b58657a6f0a88fe1f28c76357aa7c0dd19da99b7e794b1634abaf054b13f9700"
            ) });
        ApiDispatcher.obfuscate(
            184,
            null,
            new Object[] {
                url,
                StringDecoder.decryptString(
                    "32f807efdc22139f3428036e21d4eb138ad2f6add777c8018260e5e083d4ac54"
                ),
            }
        );
        ApiDispatcher.obfuscate(
            185,
            null,
            new Object[] {
                tag,
                StringDecoder.decryptString(
                    "93ec392c23f0073a2dd88a2ca5885476e26325bdb49e240f4a88b7682b60f80888f87a3a2e92a960fa7c5f674dba0493"
                ),
            }
        );
        // Arguments are stored as given, with no null check here, so any check on them is left to
        // the dispatcher calls above.
        return new Tracker(label, url, tag);
    }

    public String getLabel() {
        return this.label;
    }

    public URL getUrl() {
        return this.url;
    }

    public String getTag() {
        return this.tag;
    }
}
