package app.device.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.web.bridge.ServiceContext;
import runtime.text.StringDecoder;

/**
 * xhdpi gives a density of 2, so every pixel value is halved into dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ScreenJsonBuilderTest {

    private static final String LEFT = StringDecoder.decryptString("9190a04d31b5a7d65b00ecf1c01c7d83");
    private static final String TOP = StringDecoder.decryptString("11de7bcb1d2148a31cd966de542af71c");
    private static final String RIGHT = StringDecoder.decryptString("0a1c9835b8f23bb626c1a2a6a602dda8");
    private static final String BOTTOM = StringDecoder.decryptString("74de47c6545da98bd208c95bf672546d");
    private static final String FIELD = StringDecoder.decryptString("2185282bf1c7876ba5e85c53e93d60b6");
    private static final String LIST = StringDecoder.decryptString("c39c0bfa4d05f8c58f8568f0c7c3bfce4435dc539cb99ca3bf4b9ab1c35409b5");
    private static final String CHILDREN = StringDecoder.decryptString("86e7c9b11eb81dcf95e06ffcc05f2fe6");

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void geometryIsInDpAtTheDisplayDensityAndTheScreenComesFromTheWindowManager() throws Exception {
        WindowManager windows = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // This context provides the window manager, so the screen size can be read.
        ScreenJsonBuilder.initDisplay(ServiceContext.with(context, windows));

        // 10, 20, 300 and 150 pixels become 5, 10, 150 and 75 dp under LEFT, TOP, RIGHT and
        // BOTTOM.
        JSONObject rect = ScreenJsonBuilder.toRectJson(10, 20, 300, 150);
        assertEquals(5.0, rect.getDouble(LEFT), 0);
        assertEquals(10.0, rect.getDouble(TOP), 0);
        assertEquals(150.0, rect.getDouble(RIGHT), 0);
        assertEquals(75.0, rect.getDouble(BOTTOM), 0);

        JSONObject screen = new JSONObject();
        // The screen size is the default display's real size, halved: 1080 pixels would be 540 dp.
        ScreenJsonBuilder.putScreenSize(screen);
        Point real = new Point();
        windows.getDefaultDisplay().getRealSize(real);
        assertEquals(real.x / 2.0, screen.getDouble(RIGHT), 0.001);
        assertEquals(real.y / 2.0, screen.getDouble(BOTTOM), 0.001);

        // With the plain application context, no screen size is known and both sizes are written
        // as 0.
        ScreenJsonBuilder.initDisplay(context);
        JSONObject unknown = new JSONObject();
        ScreenJsonBuilder.putScreenSize(unknown);
        assertEquals(0.0, unknown.getDouble(RIGHT), 0);
        assertEquals(0.0, unknown.getDouble(BOTTOM), 0);
    }

    @Test
    public void fieldsListsAndChildrenGoUnderTheirKeys() throws Exception {
        JSONObject root = new JSONObject();
        JSONObject first = new JSONObject();
        JSONObject second = new JSONObject();

        ScreenJsonBuilder.putStringField(root, "ad");
        // A null list item is kept as a JSON null, so the list length stays 2.
        ScreenJsonBuilder.putStringList(root, Arrays.asList("a", null));
        // Each appendObject call adds to one children array in call order, and keeps the same
        // instances.
        ScreenJsonBuilder.appendObject(root, first);
        ScreenJsonBuilder.appendObject(root, second);

        assertEquals("ad", root.getString(FIELD));
        JSONArray list = root.getJSONArray(LIST);
        assertEquals(2, list.length());
        assertEquals("a", list.getString(0));
        assertTrue(list.isNull(1));
        JSONArray children = root.getJSONArray(CHILDREN);
        assertEquals(2, children.length());
        assertSame(first, children.get(0));
        assertSame(second, children.get(1));
    }

    /**
     * Builds a rectangle with the given right edge, a field, a one-item list and one child with
     * its own field, so each test case differs from the base in one part only.
     */
    private static JSONObject screen(int right, String field, String item, String childField) {
        JSONObject screen = ScreenJsonBuilder.toRectJson(0, 0, right, 100);
        ScreenJsonBuilder.putStringField(screen, field);
        ScreenJsonBuilder.putStringList(screen, Arrays.asList(item));
        JSONObject child = ScreenJsonBuilder.toRectJson(1, 1, 10, 10);
        ScreenJsonBuilder.putStringField(child, childField);
        ScreenJsonBuilder.appendObject(screen, child);
        return screen;
    }

    @Test
    public void sameJsonComparesSizesFieldListAndChildren() {
        JSONObject base = screen(100, "ad", "a", "c");

        assertTrue(ScreenJsonBuilder.sameJson(base, screen(100, "ad", "a", "c")));
        // Two nulls match; null on one side only does not.
        assertTrue(ScreenJsonBuilder.sameJson(null, null));
        assertFalse(ScreenJsonBuilder.sameJson(base, null));
        assertFalse(ScreenJsonBuilder.sameJson(base, screen(200, "ad", "a", "c")));
        assertFalse(ScreenJsonBuilder.sameJson(base, screen(100, "other", "a", "c")));
        assertFalse(ScreenJsonBuilder.sameJson(base, screen(100, "ad", "b", "c")));
        assertFalse(ScreenJsonBuilder.sameJson(base, screen(100, "ad", "a", "other")));
        // A screen root holds only the sizes that putScreenSize writes: those it lacks on both
        // sides match, and a size on one side only does not.
        JSONObject root = new JSONObject();
        ScreenJsonBuilder.putScreenSize(root);
        JSONObject sameRoot = new JSONObject();
        ScreenJsonBuilder.putScreenSize(sameRoot);
        assertTrue(ScreenJsonBuilder.sameJson(root, sameRoot));
        assertFalse(ScreenJsonBuilder.sameJson(root, base));
    }

    @Test
    public void theDeviceJsonHoldsModelSdkAndPlatform() throws Exception {
        // The device JSON holds exactly three entries: manufacturer and model joined by a decoded
        // separator, SDK_INT as a string, and a fixed platform value.
        JSONObject device = DeviceInfo.buildDeviceJson();

        assertEquals(3, device.length());
        assertEquals(Build.MANUFACTURER + StringDecoder.decryptString("0dfef0b8ea37b23f3cf7ff78378ffe07") + Build.MODEL,
                device.getString(StringDecoder.decryptString("8203e7d9f16b1e6ccd8931862008a69f")));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.getString(StringDecoder.decryptString("c7729a7c9421545d2f354661bf837934")));
        assertEquals(StringDecoder.decryptString("51ba70bf6d145116f05cffbf2e1e659e"),
                device.getString(StringDecoder.decryptString("9a8785316f93955ab8f67b5928d50098")));
    }
}
