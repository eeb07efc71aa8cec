/*
 * Builds and compares JSON descriptions of screen regions, converting pixel values to dp with a
 * shared density. initDisplay should run first with a Context so that density and windowManager
 * match the app's display; before that, density comes from the system resources and windowManager
 * is null. The put and append methods write rectangle edges, a string field, a string list and a
 * child-object array into a JSONObject. sameJson compares two such objects group by group, passing
 * child objects to a dispatcher call.
 */
package app.device.check;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public class ScreenJsonBuilder {

    /**
     * Stays null until initDisplay gets a non-null Context; on API 17 and later readScreenSize
     * then leaves width and height at 0.
     */
    private static WindowManager windowManager = null;
    /**
     * Starts from the system display metrics so pxToDp works before initDisplay; initDisplay
     * replaces it with the Context's density.
     */
    static float density = Resources.getSystem().getDisplayMetrics().density;

    static float pxToDp(int pixels) {
        // Float division, so 300 px at density 2.0 gives 150.0 dp, and a density of 0 gives
        // Infinity or NaN instead of throwing.
        return pixels / density;
    }

    /**
     * Writes the four edges in dp under the same keys that sizeKeys and readScreenSize read, so
     * rectangles built here line up with those lookups.
     */
    public static JSONObject toRectJson(int left, int top, int right, int bottom) {
        JSONObject rect = new JSONObject();

        try {
            rect.put(
                    StringDecoder.decryptString("9190a04d31b5a7d65b00ecf1c01c7d83"),
                    pxToDp(left)
            );
            rect.put(
                    StringDecoder.decryptString("11de7bcb1d2148a31cd966de542af71c"),
                    pxToDp(top)
            );
            rect.put(
                    StringDecoder.decryptString("0a1c9835b8f23bb626c1a2a6a602dda8"),
                    pxToDp(right)
            );
            rect.put(
                    StringDecoder.decryptString("74de47c6545da98bd208c95bf672546d"),
                    pxToDp(bottom)
            );
        } catch (JSONException e) {
            // A JSONException goes to dispatcher code 268 with a decoded message; the partly
            // filled object is still returned.
            ApiDispatcher.obfuscate(
                    268, null,
                    new Object[]{StringDecoder.decryptString("b21ece24981d5c453037cfec2bf45183d6ca7b6a3495debc07fec2f781fae290fafa0fbee9301563f85cf58c067c3177"),
                    e}
            );
        }
        return rect;
    }

    public static void initDisplay(Context context) {
        // A null Context leaves both density and windowManager unchanged.
        if (context == null) return;
        density = context.getResources().getDisplayMetrics().density;
        // The cast expects the decoded service name to yield a WindowManager; readScreenSize uses
        // it for getRealSize.
        windowManager = (WindowManager) context.getSystemService(
                StringDecoder.decryptString("382e124e6ed6071be997129a3b1ee18d"));
    }

    public static void putScreenSize(JSONObject root) {
        // Width and height are stored under the same keys that toRectJson uses for the right and
        // bottom edges, replacing any values already there.
        ScreenSize size = readScreenSize(root);
        try {
            root.put(StringDecoder.decryptString("0a1c9835b8f23bb626c1a2a6a602dda8"), size.width);
            root.put(StringDecoder.decryptString("74de47c6545da98bd208c95bf672546d"), size.height);
        } catch (JSONException e) {
            // Errors here are only printed, while putStringField, putField and putStringList
            // report theirs through the dispatcher.
            e.printStackTrace();
        }
    }

    public static void putStringField(JSONObject root, String value) {
        try {
            root.put(
                    StringDecoder.decryptString("2185282bf1c7876ba5e85c53e93d60b6"),
                    value
            );
        } catch (JSONException e) {
            ApiDispatcher.obfuscate(
                    269, null,
                    new Object[]{StringDecoder.decryptString("7e430fa026b001349d499f1dae804a3898499da466cdfe751480220038c500ae777e138820df6631b3cf4714e38de3e8"),
                    e}
            );
        }
    }

    /**
     * On failure the key is built into the message passed to dispatcher code 270.
     */
    public static void putField(JSONObject root, String key, Object value) {
        try {
            root.put(key, value);
        } catch (JSONException e) {
            ApiDispatcher.obfuscate(
                    270, null,
                    new Object[]{StringDecoder.decryptString("12b680206d3453979749b6cdffec5b06fde3726ad574254a92f4e6e3bdfb0b2ba8e440df06a648f5698f2e95ffa461f0") + key
                            + StringDecoder.decryptString("58030701b50f60782eefd45550f7d7e2"),
                    e}
            );
        }
    }

    public static void putStringList(JSONObject parent, List<String> values) {
        JSONArray array = new JSONArray();

        // A null list throws NullPointerException here, before the parent object is touched.
        for (String value : values) {
            array.put(value);
        }

        try {
            // JSONObject.put replaces any list already stored under this key.
            parent.put(StringDecoder.decryptString("c39c0bfa4d05f8c58f8568f0c7c3bfce4435dc539cb99ca3bf4b9ab1c35409b5"), array);
        } catch (JSONException e) {
            ApiDispatcher.obfuscate(
                    271, null,
                    new Object[]{StringDecoder.decryptString("7e430fa026b001349d499f1dae804a38a2b895ba844d9d43bc38baceec36487640deff3248cc8a1167ad30549fd96892"),
                    e}
            );
        }
    }

    public static void appendObject(JSONObject parent, JSONObject child) {
        try {
            // The child array is created and stored in parent on first use, so repeated calls
            // append to one array in call order.
            JSONArray array = parent.optJSONArray(
                    StringDecoder.decryptString("86e7c9b11eb81dcf95e06ffcc05f2fe6")
            );
            if (array == null) {
                array = new JSONArray();
                parent.put(
                        StringDecoder.decryptString("86e7c9b11eb81dcf95e06ffcc05f2fe6"),
                        array
                );
            }
            array.put(child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two null arrays count as equal and one null does not; otherwise only lengths are compared,
     * not contents.
     */
    private static boolean sameLength(JSONArray a1, JSONArray a2) {
        if (a1 == null && a2 == null) {
            return true;
        } else if (a1 == null || a2 == null) {
            return false;
        } else {
            return a1.length() == a2.length();
        }
    }

    private static class ScreenSize {
        float width;
        float height;

        ScreenSize(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * The keys are checked in sizeKeys order, and the first differing value returns false.
     */
    private static boolean sameSizes(JSONObject a, JSONObject b) {
        for (String key : sizeKeys) {
            // optDouble yields NaN for a missing or non-numeric key; Double.compare counts two NaNs
            // as equal, so a key absent from both objects matches, as the other fields do.
            if (Double.compare(a.optDouble(key), b.optDouble(key)) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the same four keys that toRectJson writes; sameSizes uses them to compare the edge
     * values.
     */
    private static String[] sizeKeys = new String[]{
            StringDecoder.decryptString("9190a04d31b5a7d65b00ecf1c01c7d83"),
            StringDecoder.decryptString("11de7bcb1d2148a31cd966de542af71c"),
            StringDecoder.decryptString("0a1c9835b8f23bb626c1a2a6a602dda8"),
            StringDecoder.decryptString("74de47c6545da98bd208c95bf672546d")
    };

    private static boolean sameStringField(JSONObject a, JSONObject b) {
        // A missing key reads as the empty string, so a missing field equals an empty one.
        return a.optString(
                StringDecoder.decryptString("2185282bf1c7876ba5e85c53e93d60b6"), ""
        ).equals(
                b.optString(StringDecoder.decryptString("2185282bf1c7876ba5e85c53e93d60b6"), "")
        );
    }

    private static boolean sameStringArray(JSONObject a, JSONObject b) {
        JSONArray arrayA = a.optJSONArray(
                StringDecoder.decryptString("c39c0bfa4d05f8c58f8568f0c7c3bfce4435dc539cb99ca3bf4b9ab1c35409b5")
        );
        JSONArray arrayB = b.optJSONArray(
                StringDecoder.decryptString("c39c0bfa4d05f8c58f8568f0c7c3bfce4435dc539cb99ca3bf4b9ab1c35409b5")
        );
        // After the both-null case, sameLength returns false when only one array is null, so the
        // loop never sees a null array.
        if (arrayA == null && arrayB == null) {
            return true;
        } else if (!sameLength(arrayA, arrayB)) {
            return false;
        }

        for (int i = 0; i < arrayA.length(); i++) {
            // Items compare in their string forms, and a missing item reads as the empty string.
            if (!arrayA.optString(i, "").equals(arrayB.optString(i, ""))) {
                return false;
            }
        }

        return true;
    }

    private static boolean sameObjectArray(JSONObject a, JSONObject b) {
        JSONArray arrayA = a.optJSONArray(StringDecoder.decryptString("86e7c9b11eb81dcf95e06ffcc05f2fe6"));
        JSONArray arrayB = b.optJSONArray(StringDecoder.decryptString("86e7c9b11eb81dcf95e06ffcc05f2fe6"));

        if (arrayA == null && arrayB == null) {
            return true;
        } else if (!sameLength(arrayA, arrayB)) {
            return false;
        }

        for (int i = 0; i < arrayA.length(); i++) {
            // Each child pair is judged by dispatcher code 272, whose Boolean is unboxed, so a
            // null answer throws NullPointerException; a non-object item is passed on as null.
            if (!(Boolean) ApiDispatcher.obfuscate(
                    272, null,
                    new Object[]{arrayA.optJSONObject(i),
                    arrayB.optJSONObject(i)}
            )) return false;
        }
        return true;
    }

    // On API 17+ the real display size is used; otherwise the extent of the stored child rectangles.
    private static ScreenSize readScreenSize(JSONObject root) {
        float width = 0;
        float height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Without initDisplay the size stays 0 by 0 on these versions.
            if (windowManager != null) {
                Point pt = new Point(0, 0);
                Display display = windowManager.getDefaultDisplay();
                // getRealSize fills pt with the full display size in pixels, which is then
                // converted to dp.
                display.getRealSize(pt);
                width = pxToDp(pt.x);
                height = pxToDp(pt.y);
            }
        } else {
            JSONArray array = root.optJSONArray(
                    StringDecoder.decryptString("86e7c9b11eb81dcf95e06ffcc05f2fe6")
            );
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject child = array.optJSONObject(i);
                    if (child != null) {
                        double left = child.optDouble(StringDecoder.decryptString("9190a04d31b5a7d65b00ecf1c01c7d83"));
                        double top = child.optDouble(StringDecoder.decryptString("11de7bcb1d2148a31cd966de542af71c"));
                        double right = child.optDouble(StringDecoder.decryptString("0a1c9835b8f23bb626c1a2a6a602dda8"));
                        double bottom = child.optDouble(StringDecoder.decryptString("74de47c6545da98bd208c95bf672546d"));
                        // For a child with left 10 and right 200 the width becomes at least 210; a
                        // missing key gives NaN, which Math.max then carries through every later
                        // step.
                        width = Math.max(width, (float) (left + right));
                        height = Math.max(height, (float) (top + bottom));
                    }
                }
            }
        }

        return new ScreenSize(width, height);
    }

    public static boolean sameJson(@NonNull JSONObject a, @Nullable JSONObject b) {
        // Null is handled for both arguments despite the annotations: two nulls are equal, and a
        // single null is not.
        if (a == null && b == null) {
            return true;
        } else if (a == null || b == null) {
            return false;
        }

        // The groups are checked in order and the first difference ends the comparison, so the
        // dispatcher-based child check runs only when everything else matches.
        if (!sameSizes(a, b)) return false;
        if (!sameStringField(a, b)) return false;
        if (!sameStringArray(a, b)) return false;
        if (!sameObjectArray(a, b)) return false;

        return true;
    }
}
