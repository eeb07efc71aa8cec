/*
 * Gathers device facts for reporting. It joins Build.MANUFACTURER and Build.MODEL with a decoded
 * separator, returns a decoded platform string and formats Build.VERSION.SDK_INT as text.
 * buildDeviceJson fills a new JSONObject through ApiDispatcher calls. All methods are static and
 * keep no state.
 */
package app.device.check;

import android.os.Build;

import org.json.JSONObject;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public final class DeviceInfo {

    public static String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String separator = StringDecoder.decryptString("0dfef0b8ea37b23f3cf7ff78378ffe07");
        String model = Build.MODEL;
        return manufacturer + separator + model;
    }

    public static String getPlatform() {
        return StringDecoder.decryptString("51ba70bf6d145116f05cffbf2e1e659e");
    }

    public static JSONObject buildDeviceJson() {
        JSONObject device = new JSONObject();

        // Each pair runs its inner call first (here code 262), and its value is handed, with the
        // object and a decoded key, to the outer call (263); the next two pairs follow the same
        // pattern with their own codes.
        ApiDispatcher.obfuscate(263, null, new Object[]{device, StringDecoder.decryptString("8203e7d9f16b1e6ccd8931862008a69f"),
                ApiDispatcher.obfuscate(262, null, null)});

        ApiDispatcher.obfuscate(265, null, new Object[]{device, StringDecoder.decryptString("c7729a7c9421545d2f354661bf837934"),
                ApiDispatcher.obfuscate(264, null, null)});

        ApiDispatcher.obfuscate(267, null, new Object[]{device, StringDecoder.decryptString("9a8785316f93955ab8f67b5928d50098"),
                ApiDispatcher.obfuscate(266, null, null)});

        return device;
    }

    public static String getSdkVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }
}
