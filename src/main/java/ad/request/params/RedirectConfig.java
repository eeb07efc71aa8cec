/*
 * Holds six redirect and validation settings (a sleep time, a parallel-validation count, a
 * bulk-response flag, a redirect count, a maximum redirect time and a list of ConfigParams) in
 * final fields that the constructor sets once. Reads go through the positional component1 to
 * component6 methods or the named getters, which return the same values. copy builds a new
 * instance after a not-null check on the list, and copyDefault merges its arguments with a source
 * instance by bit mask before handing off to copy. equals and hashCode cover all six values.
 */
package ad.request.params;

import com.startapp.common.c.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

import android.support.annotation.NonNull;

import app.util.guard.ValidationResponse;

/**
 * Redirect and validation settings.
 */
public final class RedirectConfig {
    private final long sleep;
    private final int validateParallel;
    private final boolean bulkResponse;
    private final int numOfRedirect;
    private final long maxRedirectTime;
    private final List<ConfigParams> validation;

    private boolean bulkResponseCache;

    private int validateParallelCache;

    private int numOfRedirectCache;

    @f(b = ArrayList.class, c = ConfigParams.class)
    @NonNull
    private List<ConfigParams> validationCache;

    private long maxRedirectTimeCache;

    private long sleepCache;

    private boolean bulkResponseAlt;

    private int validateParallelAlt;

    private List validationAlt;

    private long sleepBackup;

    private int validateParallelLimit;

    private long sleepDefault;

    private int validateParallelDefault;

    public RedirectConfig() {
        // All numbers are zero, the flag is false and the list is the shared immutable empty list
        // from Collections.
        this(0L, 0, false, 0, 0L, Collections.emptyList());
    }

    public RedirectConfig(long sleep, int validateParallel, boolean bulkResponse, int numOfRedirect, long maxRedirectTime, @NonNull List<ConfigParams> configParams) {
        // This dispatcher call gets the list and a decoded string before any field is set, so if
        // it throws, no instance is built.
        ApiDispatcher.obfuscate(766, null, new Object[]{configParams, StringDecoder.decryptString("9d76b29f8ab2fdeaf05a1d1a61b6a7c4")});
        this.sleep = sleep;
        this.validateParallel = validateParallel;
        this.bulkResponse = bulkResponse;
        this.numOfRedirect = numOfRedirect;
        this.maxRedirectTime = maxRedirectTime;
        // The list is kept by reference, so the getters hand back the caller's own list and later
        // changes to it show through.
        this.validation = configParams;
    }

    /**
     * Bit mask picks which arguments are replaced by this object's values: 1 sleep, 2
     * validateParallel, 4 bulkResponse, 8 numOfRedirect, 16 maxRedirectTime, 32 validation. For
     * example mask = 5 keeps sleep and bulkResponse from source and takes the rest from the
     * arguments. ignored is not read.
     */
    @NonNull
    public static RedirectConfig copyDefault(RedirectConfig source, long sleep, int validateParallel, boolean bulkResponse, int numOfRedirect, long maxRedirectTime, List validation, int mask, Object ignored) {
        // With mask 0 every value comes from the arguments; with mask 63 every value comes from
        // source.
        if ((mask & 1) != 0) {
            sleep = source.sleep;
        }
        if ((mask & 2) != 0) {
            validateParallel = source.validateParallel;
        }
        if ((mask & 4) != 0) {
            bulkResponse = source.bulkResponse;
        }
        if ((mask & 8) != 0) {
            numOfRedirect = source.numOfRedirect;
        }
        if ((mask & 16) != 0) {
            maxRedirectTime = source.maxRedirectTime;
        }
        if ((mask & 32) != 0) {
            validation = source.validation;
        }
        // Going through copy means the merged result faces the same list check as a direct copy,
        // and source itself is never changed.
        return source.copy(sleep, validateParallel, bulkResponse, numOfRedirect, maxRedirectTime, validation);
    }

    /**
     * The component methods return the constructor's values in parameter order, matching the named
     * getters.
     */
    public final long component1() {
        return this.sleep;
    }

    public final int component2() {
        return this.validateParallel;
    }

    public final boolean component3() {
        return this.bulkResponse;
    }

    public final int component4() {
        return this.numOfRedirect;
    }

    public final long component5() {
        return this.maxRedirectTime;
    }

    @NonNull
    public final List<ConfigParams> component6() {
        return this.validation;
    }

    @NonNull
    public final RedirectConfig copy(long sleep, int validateParallel, boolean bulkResponse, int numOfRedirect, long maxRedirectTime, @NonNull List<ConfigParams> validation) {
        // The list is checked before construction, and the constructor then runs its own
        // dispatcher call on it as well.
        ValidationResponse.checkNotNullArg(validation, StringDecoder.decryptString("9d76b29f8ab2fdeaf05a1d1a61b6a7c4"));
        return new RedirectConfig(sleep, validateParallel, bulkResponse, numOfRedirect, maxRedirectTime, validation);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedirectConfig)) {
            return false;
        }
        RedirectConfig redirectConfig = (RedirectConfig) obj;
        // The five primitive values are compared first, so the dispatcher call that compares the
        // lists runs only when they all match; its Boolean result is unboxed.
        if (this.sleep != redirectConfig.sleep || this.validateParallel != redirectConfig.validateParallel || this.bulkResponse != redirectConfig.bulkResponse || this.numOfRedirect != redirectConfig.numOfRedirect || this.maxRedirectTime != redirectConfig.maxRedirectTime || !(Boolean) ApiDispatcher.obfuscate(767, null, new Object[]{this.validation, redirectConfig.validation})) {
            return false;
        }
        return true;
    }

    public final boolean getBulkResponse() {
        return this.bulkResponse;
    }

    public final long getMaxRedirectTime() {
        return this.maxRedirectTime;
    }

    public final int getNumOfRedirect() {
        return this.numOfRedirect;
    }

    public final long getSleep() {
        return this.sleep;
    }

    public final int getValidateParallel() {
        return this.validateParallel;
    }

    @NonNull
    public final List<ConfigParams> getValidation() {
        return this.validation;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, with a multiply by 31
        // between fields; for sleep 1 and validateParallel 2 this gives (1*31+2)*31 = 1023.
        int result = ((int) (this.sleep ^ (this.sleep >>> 32)) * 31 + this.validateParallel) * 31;
        // Continuing the example with bulkResponse true and numOfRedirect 0 gives
        // ((1023+1)*31+0)*31 = 984064.
        result = ((result + (this.bulkResponse ? 1 : 0)) * 31 + this.numOfRedirect) * 31;
        // A null list adds 0 instead of throwing.
        return (result + (int) ((this.maxRedirectTime >>> 32) ^ this.maxRedirectTime)) * 31 + (this.validation != null ? this.validation.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Joins decoded text pieces with each of the six values in field order, and prints the
        // list through its own toString.
        return StringDecoder.decryptString("d71b80a7368e00b427fbaa452a277d8a777e138820df6631b3cf4714e38de3e8") + this.sleep + StringDecoder.decryptString("56e53bae8e931e86e3858d44bd3b6c217d572358a82817079f885ca3199c900b") + this.validateParallel + StringDecoder.decryptString("88c05f58fcfb50471a23f497ec1ff6e3") + this.bulkResponse + StringDecoder.decryptString("e2596281967fdf9fc4fb7a8128062bf3777e138820df6631b3cf4714e38de3e8") + this.numOfRedirect + StringDecoder.decryptString("0a90fa2d3ade23504ec64954c4ebfccaa07f3f5ecdf89fb21679a64a9ca67bc6") + this.maxRedirectTime + StringDecoder.decryptString("95b42f74614a37e864b373854f51eb73") + this.validation + StringDecoder.decryptString("f7edafc80065ce364460a9d0dfe62b7c");
    }
}
