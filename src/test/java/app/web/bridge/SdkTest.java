package app.web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.session.Kind;
import runtime.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    private static final String PLAIN = StringDecoder.decryptString("a9a16a2abde312248af6852c201edb08e2b48fa9c1a6cf6de1a77ebd256b0603");
    private static final String GROUP = StringDecoder.decryptString("a9a16a2abde312248af6852c201edb0865ef6561e0a97c6dc3635785659552d6");
    private static final String SECOND_PLAIN = StringDecoder.decryptString("c26609840bced0b3ad40c9f5eabdddeb274a923c5080f86366b1eb2c638c67fe");
    private static final String SKIP_FROM = StringDecoder.decryptString("bb61a92b4f58b8674db9d6a1c887a0b9");
    private static final String SKIP_TO = StringDecoder.decryptString("9141c3bf8593c3a81ed7bc08f0a4fcb0");
    /** The literal id that the hidden version pattern matches. */
    private static final String PATTERN_ID = StringDecoder.decryptString("8ed9489faf8279377db4c271e7e8fc74c6dd04fdeecd38837dd979a801ee2635");

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps the script between a decoded opening and closing, as injectScript is expected to do.
     */
    private static String tag(String script) {
        return StringDecoder.decryptString("e97451e7e639af17d6dfb136f110da2caf79e951e3db7efed4e09be1f0521bc9") + script
                + StringDecoder.decryptString("987c28c7d6c58164cc47b51fb1388e9b");
    }

    @Test
    public void injectingAScriptPutsItsTagAfterTheFirstMatchOutsideSkippedRanges() {
        // The first PLAIN lies between SKIP_FROM and SKIP_TO and is skipped, so the tag goes right
        // after the second PLAIN.
        String before = "<p>" + SKIP_FROM + PLAIN + SKIP_TO + "a" + PLAIN;

        assertEquals(before + tag("run()") + "b", Sdk.injectScript("run()", before + "b"));
    }

    @Test
    public void patternsAreTriedInTheirOrderAndTheTagLeadsWhenNoneMatches() {
        String upperPlain = PLAIN.toUpperCase();
        // PLAIN's pattern is tried before SECOND_PLAIN's and matches upper case too, so the tag
        // follows upperPlain even though SECOND_PLAIN comes first in the text.
        assertEquals(SECOND_PLAIN + "-" + upperPlain + tag("s") + "!", Sdk.injectScript("s", SECOND_PLAIN + "-" + upperPlain + "!"));

        // SKIP_FROM without a closing SKIP_TO skips the rest, nothing matches, and the tag goes
        // first.
        String unclosed = "a" + SKIP_FROM + PLAIN;
        assertEquals(tag("s") + unclosed, Sdk.injectScript("s", unclosed));

        // The group pattern is tried before the plain one: hidden, it has no group to put back, so
        // its match fails where the plain match alone would have succeeded.
        assertThrows(IndexOutOfBoundsException.class, () -> Sdk.injectScript("s", PLAIN + GROUP));
        // Empty html is refused.
        assertThrows(IllegalArgumentException.class, () -> Sdk.injectScript("s", ""));
    }

    @Test
    public void activationRejectsEveryIdWhileTheVersionPatternAndDefaultIdAreHidden() {
        // The flag is cleared so activation starts uninitialized. This class does not use the
        // Activation rule.
        Sdk.INITIALIZER.setInitialized(false);

        // Both ids are refused, the SDK stays inactive, and creating a session then fails with a
        // state error.
        assertThrows(IllegalArgumentException.class, () -> Sdk.activate("1.4.2", context));
        assertThrows(IllegalArgumentException.class, () -> Sdk.activate(PATTERN_ID, context));
        assertFalse(Sdk.isActive());
        assertThrows(IllegalStateException.class, () -> Activation.session(Kind.ACTIVE, Kind.ACTIVE, new WebView(context)));
    }

    @Test
    public void anEmptyIdOrANullContextIsRefused() {
        // An empty id and a null context are each refused as argument errors.
        assertThrows(IllegalArgumentException.class, () -> Sdk.activate("", context));
        assertThrows(IllegalArgumentException.class, () -> Sdk.activate(PATTERN_ID, null));
    }
}
