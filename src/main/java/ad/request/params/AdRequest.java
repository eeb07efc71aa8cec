/*
 * Holds one set of device, network, location and app values as 21 strings and offers ways to
 * build, copy, read, compare and print that set. The constructor and copy run the same 21
 * ValidationResponse.checkNotNullArg calls in the same order before any instance is built, and
 * copy ends by calling the constructor, so each new instance passes through the checks twice.
 * copyWithDefaults chooses, value by value through a bit mask, between a source instance and the
 * given arguments, then hands the result to copy. equals, hashCode, toString and the componentN
 * accessors all follow constructor parameter order, from latitude first to publisherId last. Only
 * publisherId can change after construction, through setPublisherId.
 */
package ad.request.params;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

import android.support.annotation.NonNull;

import app.util.guard.ValidationResponse;

/**
 * The class is final, so every AdRequest is built by this constructor, and the field-by-field
 * behaviour of equals and hashCode cannot be changed by a subclass.
 */
public final class AdRequest {
    /**
     * Fields are declared alphabetically, but every method that walks them in sequence
     * (constructor, copy, copyWithDefaults bits, componentN, equals, hashCode, toString) uses
     * constructor order instead, so a new field must be placed in each of those sequences.
     */
    private final String advertisingId;
    private final String cellId;
    private final String deviceManufacturer;
    private final String deviceModel;
    private final String deviceType;
    private final String deviceVersion;
    private final String isp;
    private final String ispName;
    private final String latitude;
    private final String locale;
    private final String locationAreaCode;
    private final String longitude;
    private final String networkOperName;
    private final String networkType;
    private final String osId;
    private final String osVersion;
    private final String packageName;
    private final String sdkVersion;
    private final String signalLevel;
    private final String userAgent;
    /**
     * This is the one field that is not final, because setPublisherId reassigns it. As a result,
     * equals and hashCode for an instance can change after it is placed in a hash-based
     * collection.
     */
    private String publisherId;

    /**
     * Takes all 21 values in one fixed positional order, and that order defines the mask bits in
     * copyWithDefaults and the componentN numbers. Every parameter is a String, so a call that
     * swaps two arguments still compiles and stores them in the wrong fields.
     */
    public AdRequest(@NonNull String latitude, @NonNull String longitude, @NonNull String userAgent, @NonNull String locale, @NonNull String advertisingId, @NonNull String osId, @NonNull String osVersion, @NonNull String deviceModel, @NonNull String deviceManufacturer, @NonNull String deviceVersion, @NonNull String packageName, @NonNull String networkOperName, @NonNull String isp, @NonNull String ispName, @NonNull String cellId, @NonNull String locationAreaCode, @NonNull String networkType, @NonNull String signalLevel, @NonNull String deviceType, @NonNull String sdkVersion, @NonNull String publisherId) {
        // Each argument is passed to checkNotNullArg together with its own decoded label. All 21
        // checks run before any assignment, so a rejected argument stops construction before any
        // field is set.
        ValidationResponse.checkNotNullArg(latitude, StringDecoder.decryptString("2430cc21a7475f7156c1bd4fbbb85a40"));
        ValidationResponse.checkNotNullArg(longitude, StringDecoder.decryptString("04645a89b747ec7d7726ca4f32233b3f"));
        ValidationResponse.checkNotNullArg(userAgent, StringDecoder.decryptString("2e67e72ec1ee49203c360c0ba45bd2d2"));
        ValidationResponse.checkNotNullArg(locale, StringDecoder.decryptString("0713e592788075e3408c5b9399bd2a60"));
        ValidationResponse.checkNotNullArg(advertisingId, StringDecoder.decryptString("ca724ee452b2349677f48630daff1a27"));
        ValidationResponse.checkNotNullArg(osId, StringDecoder.decryptString("41b5b7b3cda38d27c8ba0916ae9e7370"));
        ValidationResponse.checkNotNullArg(osVersion, StringDecoder.decryptString("271a4fbe52970b7ce564cb058d3ef77e"));
        ValidationResponse.checkNotNullArg(deviceModel, StringDecoder.decryptString("4126bb67d6c7ce86a0aea2833f45370c"));
        ValidationResponse.checkNotNullArg(deviceManufacturer, StringDecoder.decryptString("a5f5b39c10c6c6bc115fd33002e5ba347c18d951946b6c56ae5c6c5661499757"));
        ValidationResponse.checkNotNullArg(deviceVersion, StringDecoder.decryptString("2d94c43cf59deba1ad36c2d25ab7c0f6"));
        ValidationResponse.checkNotNullArg(packageName, StringDecoder.decryptString("41fb66ccebee15bb4e6381611b81cca6"));
        ValidationResponse.checkNotNullArg(networkOperName, StringDecoder.decryptString("a85178447138f1a5d66f151c95f2c15b"));
        ValidationResponse.checkNotNullArg(isp, StringDecoder.decryptString("f02001dbb4fc53cb34d8d1472def278c"));
        ValidationResponse.checkNotNullArg(ispName, StringDecoder.decryptString("72e9f236a9ae1df21ed3203c8ba32e8f"));
        ValidationResponse.checkNotNullArg(cellId, StringDecoder.decryptString("48f141fdbd6a5c5bb3e0cbeab4887cf3"));
        ValidationResponse.checkNotNullArg(locationAreaCode, StringDecoder.decryptString("84cab2a7afddc20b9807ba51ba9d571c777e138820df6631b3cf4714e38de3e8"));
        ValidationResponse.checkNotNullArg(networkType, StringDecoder.decryptString("0ca2782ae2bee91dab51c34963074520"));
        ValidationResponse.checkNotNullArg(signalLevel, StringDecoder.decryptString("4165092490869f23f6b9623834a296f9"));
        ValidationResponse.checkNotNullArg(deviceType, StringDecoder.decryptString("8203e7d9f16b1e6ccd8931862008a69f"));
        ValidationResponse.checkNotNullArg(sdkVersion, StringDecoder.decryptString("443aa648a200137e82d75efeca6d28c0"));
        ValidationResponse.checkNotNullArg(publisherId, StringDecoder.decryptString("f7ceef9a048a7310899a370b2f645fce"));
        // The assignments run only after every check has returned, and they store the given
        // references as they are.
        this.latitude = latitude;
        this.longitude = longitude;
        this.userAgent = userAgent;
        this.locale = locale;
        this.advertisingId = advertisingId;
        this.osId = osId;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceVersion = deviceVersion;
        this.packageName = packageName;
        this.networkOperName = networkOperName;
        this.isp = isp;
        this.ispName = ispName;
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
        this.networkType = networkType;
        this.signalLevel = signalLevel;
        this.deviceType = deviceType;
        this.sdkVersion = sdkVersion;
        this.publisherId = publisherId;
    }

    // Each set bit in the mask takes that value from the given instance instead of the argument.
    @NonNull
    public static AdRequest copyWithDefaults(AdRequest source, String latitude, String longitude, String userAgent, String locale, String advertisingId, String osId, String osVersion, String deviceModel, String deviceManufacturer, String deviceVersion, String packageName, String networkOperName, String isp, String ispName, String cellId, String locationAreaCode, String networkType, String signalLevel, String deviceType, String sdkVersion, String publisherId, int mask, Object ignored) {
        // Bit k of the mask (counting from 0) selects the k-th String parameter, from latitude at
        // bit 0 to publisherId at bit 20. A set bit takes that value from source, and a clear bit
        // keeps the argument. For example, mask = 3 keeps latitude and longitude from source and
        // uses the other 19 arguments. mask = 0 uses every argument, and mask = 2097151 (2^21 - 1)
        // reproduces source field for field.
        if ((mask & 1) != 0) {
            // Bit 0 (value 1) is tested first, and each later test doubles the constant. This
            // matches the position of each String parameter in the signature.
            latitude = source.latitude;
        }
        if ((mask & 2) != 0) {
            longitude = source.longitude;
        }
        if ((mask & 4) != 0) {
            userAgent = source.userAgent;
        }
        if ((mask & 8) != 0) {
            locale = source.locale;
        }
        if ((mask & 16) != 0) {
            // Bit 4 (value 16) selects advertisingId. For example, mask = 16 + 1024 = 1040 takes
            // advertisingId and packageName from source and keeps the other 19 arguments.
            advertisingId = source.advertisingId;
        }
        if ((mask & 32) != 0) {
            osId = source.osId;
        }
        if ((mask & 64) != 0) {
            osVersion = source.osVersion;
        }
        if ((mask & 128) != 0) {
            deviceModel = source.deviceModel;
        }
        if ((mask & 256) != 0) {
            deviceManufacturer = source.deviceManufacturer;
        }
        if ((mask & 512) != 0) {
            deviceVersion = source.deviceVersion;
        }
        if ((mask & 1024) != 0) {
            // Bit 10 (value 1024) selects packageName.
            packageName = source.packageName;
        }
        if ((mask & 2048) != 0) {
            networkOperName = source.networkOperName;
        }
        if ((mask & 4096) != 0) {
            isp = source.isp;
        }
        if ((mask & 8192) != 0) {
            ispName = source.ispName;
        }
        if ((mask & 16384) != 0) {
            cellId = source.cellId;
        }
        if ((mask & 32768) != 0) {
            // Bit 15 (value 32768) selects locationAreaCode.
            locationAreaCode = source.locationAreaCode;
        }
        if ((mask & 65536) != 0) {
            networkType = source.networkType;
        }
        if ((mask & 131072) != 0) {
            signalLevel = source.signalLevel;
        }
        if ((mask & 262144) != 0) {
            deviceType = source.deviceType;
        }
        if ((mask & 524288) != 0) {
            sdkVersion = source.sdkVersion;
        }
        if ((mask & 1048576) != 0) {
            // Bit 20 (value 1048576) is the highest bit that is tested, so any higher mask bits
            // have no effect. For example, mask = 1048576 changes nothing except that publisherId
            // comes from source.
            publisherId = source.publisherId;
        }
        // source is dereferenced here no matter what the mask is, so a null source throws
        // NullPointerException even when mask = 0. The merged values then go through copy, which
        // repeats the 21 checks before it calls the constructor. The last parameter, ignored, is
        // never read.
        return source.copy(latitude, longitude, userAgent, locale, advertisingId, osId, osVersion, deviceModel, deviceManufacturer, deviceVersion, packageName, networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    /**
     * componentN returns the N-th constructor argument, so component1 is latitude and component21
     * is publisherId. The methods are declared in text order (1, 10, 11, …, 19, 2, 20, 21, 3, …),
     * not numeric order.
     */
    @NonNull
    public final String component1() {
        return this.latitude;
    }

    @NonNull
    public final String component10() {
        return this.deviceVersion;
    }

    @NonNull
    public final String component11() {
        return this.packageName;
    }

    @NonNull
    public final String component12() {
        return this.networkOperName;
    }

    @NonNull
    public final String component13() {
        return this.isp;
    }

    @NonNull
    public final String component14() {
        return this.ispName;
    }

    @NonNull
    public final String component15() {
        return this.cellId;
    }

    @NonNull
    public final String component16() {
        return this.locationAreaCode;
    }

    @NonNull
    public final String component17() {
        return this.networkType;
    }

    @NonNull
    public final String component18() {
        return this.signalLevel;
    }

    @NonNull
    public final String component19() {
        return this.deviceType;
    }

    /**
     * Even though it is declared after component19, this returns the second constructor argument,
     * longitude.
     */
    @NonNull
    public final String component2() {
        return this.longitude;
    }

    @NonNull
    public final String component20() {
        return this.sdkVersion;
    }

    /**
     * Returns the current publisherId, which can differ from the value passed to the constructor
     * if setPublisherId was called.
     */
    @NonNull
    public final String component21() {
        return this.publisherId;
    }

    @NonNull
    public final String component3() {
        return this.userAgent;
    }

    @NonNull
    public final String component4() {
        return this.locale;
    }

    @NonNull
    public final String component5() {
        return this.advertisingId;
    }

    @NonNull
    public final String component6() {
        return this.osId;
    }

    @NonNull
    public final String component7() {
        return this.osVersion;
    }

    @NonNull
    public final String component8() {
        return this.deviceModel;
    }

    @NonNull
    public final String component9() {
        return this.deviceManufacturer;
    }

    /**
     * Builds a new instance from the 21 given values and does not read any field of this. The
     * receiver only serves as the call target, as copyWithDefaults does with source.
     */
    @NonNull
    public final AdRequest copy(@NonNull String latitude, @NonNull String longitude, @NonNull String userAgent, @NonNull String locale, @NonNull String advertisingId, @NonNull String osId, @NonNull String osVersion, @NonNull String deviceModel, @NonNull String deviceManufacturer, @NonNull String deviceVersion, @NonNull String packageName, @NonNull String networkOperName, @NonNull String isp, @NonNull String ispName, @NonNull String cellId, @NonNull String locationAreaCode, @NonNull String networkType, @NonNull String signalLevel, @NonNull String deviceType, @NonNull String sdkVersion, @NonNull String publisherId) {
        // These checks use the same order and labels as the constructor's checks, so a null
        // argument is reported here before the constructor runs.
        ValidationResponse.checkNotNullArg(latitude, StringDecoder.decryptString("2430cc21a7475f7156c1bd4fbbb85a40"));
        ValidationResponse.checkNotNullArg(longitude, StringDecoder.decryptString("04645a89b747ec7d7726ca4f32233b3f"));
        ValidationResponse.checkNotNullArg(userAgent, StringDecoder.decryptString("2e67e72ec1ee49203c360c0ba45bd2d2"));
        ValidationResponse.checkNotNullArg(locale, StringDecoder.decryptString("0713e592788075e3408c5b9399bd2a60"));
        ValidationResponse.checkNotNullArg(advertisingId, StringDecoder.decryptString("ca724ee452b2349677f48630daff1a27"));
        ValidationResponse.checkNotNullArg(osId, StringDecoder.decryptString("41b5b7b3cda38d27c8ba0916ae9e7370"));
        ValidationResponse.checkNotNullArg(osVersion, StringDecoder.decryptString("271a4fbe52970b7ce564cb058d3ef77e"));
        ValidationResponse.checkNotNullArg(deviceModel, StringDecoder.decryptString("4126bb67d6c7ce86a0aea2833f45370c"));
        ValidationResponse.checkNotNullArg(deviceManufacturer, StringDecoder.decryptString("a5f5b39c10c6c6bc115fd33002e5ba347c18d951946b6c56ae5c6c5661499757"));
        ValidationResponse.checkNotNullArg(deviceVersion, StringDecoder.decryptString("2d94c43cf59deba1ad36c2d25ab7c0f6"));
        ValidationResponse.checkNotNullArg(packageName, StringDecoder.decryptString("41fb66ccebee15bb4e6381611b81cca6"));
        ValidationResponse.checkNotNullArg(networkOperName, StringDecoder.decryptString("a85178447138f1a5d66f151c95f2c15b"));
        ValidationResponse.checkNotNullArg(isp, StringDecoder.decryptString("f02001dbb4fc53cb34d8d1472def278c"));
        ValidationResponse.checkNotNullArg(ispName, StringDecoder.decryptString("72e9f236a9ae1df21ed3203c8ba32e8f"));
        ValidationResponse.checkNotNullArg(cellId, StringDecoder.decryptString("48f141fdbd6a5c5bb3e0cbeab4887cf3"));
        ValidationResponse.checkNotNullArg(locationAreaCode, StringDecoder.decryptString("84cab2a7afddc20b9807ba51ba9d571c777e138820df6631b3cf4714e38de3e8"));
        ValidationResponse.checkNotNullArg(networkType, StringDecoder.decryptString("0ca2782ae2bee91dab51c34963074520"));
        ValidationResponse.checkNotNullArg(signalLevel, StringDecoder.decryptString("4165092490869f23f6b9623834a296f9"));
        ValidationResponse.checkNotNullArg(deviceType, StringDecoder.decryptString("8203e7d9f16b1e6ccd8931862008a69f"));
        ValidationResponse.checkNotNullArg(sdkVersion, StringDecoder.decryptString("443aa648a200137e82d75efeca6d28c0"));
        ValidationResponse.checkNotNullArg(publisherId, StringDecoder.decryptString("f7ceef9a048a7310899a370b2f645fce"));
        // The constructor runs all 21 checks again on the same values.
        return new AdRequest(latitude, longitude, userAgent, locale, advertisingId, osId, osVersion, deviceModel, deviceManufacturer, deviceVersion, packageName, networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    /**
     * Gives identity a fast path, then compares fields pairwise in constructor order. Each pair
     * goes to ApiDispatcher with its own id, from 734 for latitude to 754 for publisherId.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // A null obj fails instanceof, so equals(null) returns false without touching any
            // field.
            if (obj instanceof AdRequest) {
                AdRequest adRequest = (AdRequest) obj;
                // The && chain short-circuits. Once an ApiDispatcher result is false, no later
                // field pair is sent, and the method returns false at the statement after the if.
                if ((Boolean) ApiDispatcher.obfuscate(734, null, new Object[]{this.latitude, adRequest.latitude}) && (Boolean) ApiDispatcher.obfuscate(735, null, new Object[]{this.longitude, adRequest.longitude}) && (Boolean) ApiDispatcher.obfuscate(736, null, new Object[]{this.userAgent, adRequest.userAgent}) && (Boolean) ApiDispatcher.obfuscate(737, null, new Object[]{this.locale, adRequest.locale}) && (Boolean) ApiDispatcher.obfuscate(738, null, new Object[]{this.advertisingId, adRequest.advertisingId}) && (Boolean) ApiDispatcher.obfuscate(739, null, new Object[]{this.osId, adRequest.osId}) && (Boolean) ApiDispatcher.obfuscate(740, null, new Object[]{this.osVersion, adRequest.osVersion}) && (Boolean) ApiDispatcher.obfuscate(741, null, new Object[]{this.deviceModel, adRequest.deviceModel}) && (Boolean) ApiDispatcher.obfuscate(742, null, new Object[]{this.deviceManufacturer, adRequest.deviceManufacturer}) && (Boolean) ApiDispatcher.obfuscate(743, null, new Object[]{this.deviceVersion, adRequest.deviceVersion}) && (Boolean) ApiDispatcher.obfuscate(744, null, new Object[]{this.packageName, adRequest.packageName}) && (Boolean) ApiDispatcher.obfuscate(745, null, new Object[]{this.networkOperName, adRequest.networkOperName}) && (Boolean) ApiDispatcher.obfuscate(746, null, new Object[]{this.isp, adRequest.isp}) && (Boolean) ApiDispatcher.obfuscate(747, null, new Object[]{this.ispName, adRequest.ispName}) && (Boolean) ApiDispatcher.obfuscate(748, null, new Object[]{this.cellId, adRequest.cellId}) && (Boolean) ApiDispatcher.obfuscate(749, null, new Object[]{this.locationAreaCode, adRequest.locationAreaCode}) && (Boolean) ApiDispatcher.obfuscate(750, null, new Object[]{this.networkType, adRequest.networkType}) && (Boolean) ApiDispatcher.obfuscate(751, null, new Object[]{this.signalLevel, adRequest.signalLevel}) && (Boolean) ApiDispatcher.obfuscate(752, null, new Object[]{this.deviceType, adRequest.deviceType}) && (Boolean) ApiDispatcher.obfuscate(753, null, new Object[]{this.sdkVersion, adRequest.sdkVersion}) && (Boolean) ApiDispatcher.obfuscate(754, null, new Object[]{this.publisherId, adRequest.publisherId})) {
                    return true;
                }
            }
            // This return is reached for a non-AdRequest argument and also for any field pair
            // whose result is false.
            return false;
        }
        // Reached only when obj is this same reference, so no field comparison runs.
        return true;
    }

    @NonNull
    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    @NonNull
    public final String getCellId() {
        return this.cellId;
    }

    @NonNull
    public final String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    @NonNull
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @NonNull
    public final String getDeviceType() {
        return this.deviceType;
    }

    @NonNull
    public final String getDeviceVersion() {
        return this.deviceVersion;
    }

    @NonNull
    public final String getIsp() {
        return this.isp;
    }

    @NonNull
    public final String getIspName() {
        return this.ispName;
    }

    @NonNull
    public final String getLatitude() {
        return this.latitude;
    }

    @NonNull
    public final String getLocale() {
        return this.locale;
    }

    @NonNull
    public final String getLocationAreaCode() {
        return this.locationAreaCode;
    }

    @NonNull
    public final String getLongitude() {
        return this.longitude;
    }

    @NonNull
    public final String getNetworkOperName() {
        return this.networkOperName;
    }

    @NonNull
    public final String getNetworkType() {
        return this.networkType;
    }

    @NonNull
    public final String getOsId() {
        return this.osId;
    }

    /**
     * Returns osVersion, even though the getter name is shorter than the field name.
     */
    @NonNull
    public final String getOsVer() {
        return this.osVersion;
    }

    @NonNull
    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Reads the mutable field, so two calls can return different values if setPublisherId runs
     * between them.
     */
    @NonNull
    public final String getPublisherId() {
        return this.publisherId;
    }

    @NonNull
    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    @NonNull
    public final String getSignalLevel() {
        return this.signalLevel;
    }

    @NonNull
    public final String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Combines all 21 field hashes in constructor order with multiplier 31. Any field set to a
     * null reference adds 0, and int overflow wraps silently, which is the usual Java behaviour.
     */
    @Override
    public int hashCode() {
        // The first field starts the accumulator without multiplication. For example, with
        // latitude "a" (hash 97) and longitude "b" (hash 98), the second step gives 97 * 31 + 98 =
        // 3105.
        int result = this.latitude != null ? this.latitude.hashCode() : 0;
        result = result * 31 + (this.longitude != null ? this.longitude.hashCode() : 0);
        result = result * 31 + (this.userAgent != null ? this.userAgent.hashCode() : 0);
        result = result * 31 + (this.locale != null ? this.locale.hashCode() : 0);
        result = result * 31 + (this.advertisingId != null ? this.advertisingId.hashCode() : 0);
        result = result * 31 + (this.osId != null ? this.osId.hashCode() : 0);
        result = result * 31 + (this.osVersion != null ? this.osVersion.hashCode() : 0);
        result = result * 31 + (this.deviceModel != null ? this.deviceModel.hashCode() : 0);
        result = result * 31 + (this.deviceManufacturer != null ? this.deviceManufacturer.hashCode() : 0);
        result = result * 31 + (this.deviceVersion != null ? this.deviceVersion.hashCode() : 0);
        result = result * 31 + (this.packageName != null ? this.packageName.hashCode() : 0);
        result = result * 31 + (this.networkOperName != null ? this.networkOperName.hashCode() : 0);
        result = result * 31 + (this.isp != null ? this.isp.hashCode() : 0);
        result = result * 31 + (this.ispName != null ? this.ispName.hashCode() : 0);
        result = result * 31 + (this.cellId != null ? this.cellId.hashCode() : 0);
        result = result * 31 + (this.locationAreaCode != null ? this.locationAreaCode.hashCode() : 0);
        result = result * 31 + (this.networkType != null ? this.networkType.hashCode() : 0);
        result = result * 31 + (this.signalLevel != null ? this.signalLevel.hashCode() : 0);
        result = result * 31 + (this.deviceType != null ? this.deviceType.hashCode() : 0);
        result = result * 31 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
        // Because publisherId is added last, a change made by setPublisherId shifts the final
        // value directly, by 31-free arithmetic on its hash difference.
        return result * 31 + (this.publisherId != null ? this.publisherId.hashCode() : 0);
    }

    /**
     * Replaces the only mutable value. Because the result of copyWithDefaults or copy is a
     * separate instance, calling this on one instance does not affect copies made earlier.
     */
    public final void setPublisherId(@NonNull String publisherId) {
        // Passes the new value and a decoded label to ApiDispatcher with id 755 and discards the
        // result. The call runs before the assignment, so if it throws, the old publisherId is
        // kept.
        ApiDispatcher.obfuscate(755, null, new Object[]{publisherId, StringDecoder.decryptString("cbd68c8034f9b19ed8d7cbe669a259fe")});
        // The assignment changes the results of later equals, hashCode and toString calls on this
        // instance.
        this.publisherId = publisherId;
    }

    /**
     * Builds the text by joining 22 decoded fragments with the 21 field values between them, one
     * fragment before each value and one after the last.
     */
    @Override
    public String toString() {
        // Values appear in constructor order from latitude to publisherId, and each one is
        // appended as it is stored. This includes advertisingId, cellId, latitude and longitude,
        // so the returned string holds every stored value.
        return StringDecoder.decryptString("5af4ed4f9fade2c184d4de51438b5e74aab9ecaf0dfcce085c7a00becdc70dbd") + this.latitude + StringDecoder.decryptString("eb48b25f66a1830b1d0738af3218b9bc") + this.longitude + StringDecoder.decryptString("f446dda4ed2d72e51bd560416f12e2ff") + this.userAgent + StringDecoder.decryptString("9a2340d4e456ff83da22fccac41899f9") + this.locale + StringDecoder.decryptString("5af89b0f778ddc6cd1724ff3c4d0b9c6777e138820df6631b3cf4714e38de3e8") + this.advertisingId + StringDecoder.decryptString("267a9d2b311bbf98b329f67f4586d6c9") + this.osId + StringDecoder.decryptString("b67bf190e8d91534ca57ccce970f8381") + this.osVersion + StringDecoder.decryptString("c8a329249e94346e1a321dcf25e04849") + this.deviceModel + StringDecoder.decryptString("6a2e78fdc6885d09eef00f9b08107ab3d5388cfa719db86618502599209a9bb9") + this.deviceManufacturer + StringDecoder.decryptString("044b7bd47de9b9752fe19afc0ec41b87777e138820df6631b3cf4714e38de3e8") + this.deviceVersion + StringDecoder.decryptString("804d0acec7c26c21ac133c5e2f81eeb7") + this.packageName + StringDecoder.decryptString("2e63ab1f2e1d22a550868eb0e33686f1a07f3f5ecdf89fb21679a64a9ca67bc6") + this.networkOperName + StringDecoder.decryptString("901a3f6dd9e2dfcb2f02dad2fe5325c5") + this.isp + StringDecoder.decryptString("6a56944cdb192cfb92a3a6525294a82b") + this.ispName + StringDecoder.decryptString("955acc771accf900ff197044c96db205") + this.cellId + StringDecoder.decryptString("ffe6887e4d272949a5e44c0b706c5edd30dbc01ddac354e3e8cc01115005f5d9") + this.locationAreaCode + StringDecoder.decryptString("fceb85452302d5d200abd0fb703d62cd") + this.networkType + StringDecoder.decryptString("b77cb4c673e330a2618554d550247160") + this.signalLevel + StringDecoder.decryptString("5b463dc09d5cf347a9c5251f93fe7dde") + this.deviceType + StringDecoder.decryptString("2159c362d6e62bc86c4871a762a09d3d") + this.sdkVersion + StringDecoder.decryptString("ff7762293a907291b07c5bcc264e7ee4") + this.publisherId + StringDecoder.decryptString("f7edafc80065ce364460a9d0dfe62b7c");
    }
}
