package runtime.dispatch;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import ad.request.params.ValidationResults;
import app.ads.media.VolumeCalculator;
import app.ads.session.AdSessionConfig;
import app.ads.session.Kind;
import app.ads.session.StringPair;
import app.ads.session.Tracker;
import app.ads.session.TransitionState;
import app.ads.session.WebAdSession;
import app.device.check.DeviceInfo;
import app.device.check.ErrorLog;
import app.device.check.ScreenJsonBuilder;
import app.device.check.Validator;
import app.util.guard.ValidationResponse;
import app.web.bridge.Sdk;
import app.webjs.BridgeContextProvider;
import app.webjs.ScreenStateMonitor;
import app.webjs.SessionRegistry;
import app.webjs.VolumeMonitor;
import app.webjs.WebJsInvoker;

/**
 * Carries the calls between the library's parts: each id names one call on the receiver or with
 * the arguments.
 */
public final class ApiDispatcher {

    private ApiDispatcher() {
    }

    /**
     * Ids that share a case run the same call. Calls without a result return null, and an unknown
     * id throws IllegalArgumentException.
     */
    public static Object obfuscate(int id, Object receiver, Object[] args) {
        // Up to four arguments are read. A missing one, or a null array, becomes null instead of
        // throwing.
        Object a0 = arg(args, 0);
        Object a1 = arg(args, 1);
        Object a2 = arg(args, 2);
        Object a3 = arg(args, 3);
        // Cases that call s need a WebAdSession receiver. With any other receiver, s is null and
        // those cases throw NullPointerException.
        WebAdSession s = receiver instanceof WebAdSession ? (WebAdSession) receiver : null;
        switch (id) {
            // The validation cases return null when the check passes. They take the value as a0
            // and its name as a1.
            case 126, 135, 171, 172, 173, 178, 179, 184, 199, 210 -> Validator.requireNotNull(a0, (String) a1);
            case 181, 182, 183, 185, 211, 253 -> Validator.requireNotEmpty((String) a0, (String) a1);
            // The arguments come in this order: the string, the maximum length as a boxed Integer,
            // then the name.
            case 180 -> Validator.requireMaxLength((String) a0, (Integer) a1, (String) a2);
            case 174 -> Validator.requireNotDefaultKind((Kind) a0);
            case 170 -> Validator.ensureReady();
            case 127 -> Validator.requireNoSessionManager((WebAdSession) a0);
            case 136 -> Validator.requireNoTransitionAction((WebAdSession) a0);
            case 128, 130, 137 -> Validator.rejectIfFlagged((WebAdSession) a0);
            case 131 -> Validator.requireValidState((WebAdSession) a0);
            case 138, 276 -> Validator.rejectActive((WebAdSession) a0);
            case 139 -> Validator.checkAndTrack((WebAdSession) a0);
            case 141, 143, 149, 156, 158, 160, 162, 164, 166, 168 -> Validator.requireValid((WebAdSession) a0);
            // Static lookups like this one ignore the receiver.
            case 273 -> {
                return Sdk.isActive();
            }
            case 274 -> {
                return s.isCompleted();
            }
            case 275, 132 -> {
                return s.isStarted();
            }
            case 279 -> {
                return s.isDeferred();
            }
            case 280, 134 -> {
                return s.isActive();
            }
            case 281 -> {
                return s.isOwnerEnabled();
            }
            // All of these ids return the same manager of the receiving session.
            case 129, 140, 142, 148, 155, 157, 159, 161, 163, 165, 167, 169, 201, 203, 206, 207, 229, 277, 278 -> {
                return s.getManager();
            }
            case 133 -> s.start();
            case 194, 200 -> {
                return s.getView();
            }
            case 202 -> s.clearTrackers();
            case 288 -> {
                return s.getId();
            }
            case 208 -> {
                return ((TransitionState) receiver).isFromState();
            }
            case 209 -> {
                return ((TransitionState) receiver).isToState();
            }
            case 286 -> {
                return ((TransitionState) receiver).toJson();
            }
            case 186, 290 -> {
                return ((AdSessionConfig) receiver).getOwnerType();
            }
            case 187 -> {
                return ((AdSessionConfig) receiver).getWebView();
            }
            case 188, 310 -> {
                return ((AdSessionConfig) receiver).getTrackers();
            }
            case 189 -> {
                return ((AdSessionConfig) receiver).getTag();
            }
            case 295, 298 -> {
                return ((AdSessionConfig) receiver).getPair();
            }
            case 307, 308 -> {
                return ((AdSessionConfig) receiver).getCustomData();
            }
            case 296 -> {
                return ((StringPair) receiver).getFirst();
            }
            case 299 -> {
                return ((StringPair) receiver).getSecond();
            }
            case 311 -> {
                return ((Tracker) receiver).getLabel();
            }
            case 312 -> {
                return ((Tracker) receiver).getTag();
            }
            // Returns the singleton whatever the receiver. Ids such as 191, 196 and 205 then take
            // it as the receiver.
            case 190, 192, 195, 204, 227 -> {
                return SessionRegistry.getInstance();
            }
            case 191 -> ((SessionRegistry) receiver).add((WebAdSession) a0);
            case 193 -> {
                return ((SessionRegistry) receiver).getSessions();
            }
            case 196 -> ((SessionRegistry) receiver).activate((WebAdSession) a0);
            case 205 -> ((SessionRegistry) receiver).remove((WebAdSession) a0);
            case 228 -> {
                return ((SessionRegistry) receiver).getActiveSessions();
            }
            case 145, 152, 197, 212 -> {
                return VolumeMonitor.getInstance();
            }
            case 146, 153, 198 -> {
                return ((VolumeMonitor) receiver).getVolume();
            }
            case 213 -> ((VolumeMonitor) receiver).init((Context) a0);
            case 214 -> {
                return ScreenStateMonitor.getInstance();
            }
            case 215 -> ((ScreenStateMonitor) receiver).attach((Context) a0);
            case 226 -> {
                return ((ScreenStateMonitor) receiver).isScreenOn();
            }
            case 216 -> ScreenJsonBuilder.initDisplay((Context) a0);
            case 217, 303 -> {
                return BridgeContextProvider.getInstance();
            }
            case 218 -> ((BridgeContextProvider) receiver).setContext((Context) a0);
            case 304 -> {
                return ((BridgeContextProvider) receiver).getContext();
            }
            // Every one of these ids puts a2 under the key a1 in the JSON object a0.
            case 144, 147, 150, 151, 154, 175, 176, 177, 263, 265, 267, 289, 291, 293, 294, 297, 300, 301, 302, 305,
                    306, 309, 313 -> ScreenJsonBuilder.putField((JSONObject) a0, (String) a1, a2);
            case 272 -> {
                return ScreenJsonBuilder.sameJson((JSONObject) a0, (JSONObject) a1);
            }
            case 262 -> {
                return DeviceInfo.getDeviceModelName();
            }
            case 264 -> {
                return DeviceInfo.getSdkVersion();
            }
            case 266 -> {
                return DeviceInfo.getPlatform();
            }
            case 292 -> {
                return DeviceInfo.buildDeviceJson();
            }
            case 230 -> ErrorLog.logMessage((String) a0);
            // a1 must be an Exception or null. Any other Throwable fails the cast.
            case 268, 269, 270, 271 -> ErrorLog.logError((String) a0, (Exception) a1);
            case 283, 285, 314, 316, 318, 320, 322, 324, 326, 328 -> {
                return WebJsInvoker.getInstance();
            }
            // a1 must be a boxed Float. A Double fails the cast, and a null fails when it is
            // unboxed.
            case 284 -> ((WebJsInvoker) receiver).invokeWithNumber((WebView) a0, (Float) a1);
            case 287 -> ((WebJsInvoker) receiver).invokeWithJson((WebView) a0, (JSONObject) a1);
            case 315 -> ((WebJsInvoker) receiver).invokeWithTwoPayloads((WebView) a0, (String) a1, (JSONObject) a2,
                    (JSONObject) a3);
            case 317, 321 -> ((WebJsInvoker) receiver).invokeWithPayload((WebView) a0, (String) a1, (JSONObject) a2);
            case 319, 325 -> ((WebJsInvoker) receiver).invokeWithId((WebView) a0, (String) a1);
            case 323 -> ((WebJsInvoker) receiver).invokeWithString((WebView) a0, (String) a1);
            case 327 -> ((WebJsInvoker) receiver).triggerEvent((WebView) a0);
            case 329 -> ((WebJsInvoker) receiver).invoke((WebView) a0);
            case 231 -> {
                return ((WebJsInvoker) receiver).loadScriptUrl((WebView) a0, (String) a1);
            }
            case 330 -> {
                // A double holds whole numbers exactly only up to 2^53, about 9.0e15 ns or roughly
                // 104 days of nanoTime.
                return (double) System.nanoTime();
            }
            case 125 -> {
                // Both arguments are unboxed, so a null or missing one throws
                // NullPointerException.
                return ((VolumeCalculator) receiver).calculate((Integer) a0, (Integer) a1);
            }
            case 734, 735, 736, 737, 738, 739, 740, 741, 742, 743, 744, 745, 746, 747, 748, 749, 750, 751, 752, 753, 754,
                    767, 770, 771, 835, 836, 837, 838, 839, 840, 841, 845 -> {
                // Objects.equals treats null safely: two missing arguments compare equal and give
                // true.
                return Objects.equals(a0, a1);
            }
            // The message is the name alone, as with the validation cases.
            case 755, 766, 768, 769, 828, 829, 830, 831, 832, 833, 834, 842, 844 ->
                    ValidationResponse.checkNotNullArg(a0, (String) a1);
            case 843 -> {
                // The raw List cast passes through whatever element type the caller supplies.
                return ((ValidationResults) receiver).copy((List) a0);
            }
            default -> throw new IllegalArgumentException("Unknown call id " + id);
        }
        // Every case without its own return ends here and gives null.
        return null;
    }

    private static Object arg(Object[] args, int index) {
        // The index is never negative here, since only positions 0 to 3 are read.
        return args != null && index < args.length ? args[index] : null;
    }
}
