/*
 * Wraps a single list of WebSessionState results in a value-style class. The constructor and copy
 * both pass the list and a decoded string to a dispatcher call before building the instance.
 * copyDefault chooses the list by bit mask and builds the copy through the dispatcher, while
 * equals, hashCode and toString depend on the list alone.
 */
package ad.request.params;

import com.startapp.common.c.f;

import java.util.ArrayList;
import java.util.List;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

import android.support.annotation.NonNull;

/**
 * Holds a list of validation results.
 */
public final class ValidationResults {
    private final List<WebSessionState> results;

    private List spareResults;

    @f(b = ArrayList.class, c = WebSessionState.class)
    @NonNull
    private List<WebSessionState> resultsCache;

    private List resultsBackup;

    public ValidationResults(@NonNull List<WebSessionState> list) {
        ApiDispatcher.obfuscate(842, null, new Object[]{list, StringDecoder.decryptString("01d96f689570f02633e096efa94b83ef")});
        // Kept by reference, so getResults and component1 return this same list.
        this.results = list;
    }

    @NonNull
    public static ValidationResults copyDefault(ValidationResults source, List results, int mask, Object ignored) {
        // Bit 1 of mask takes the list from source; with mask 0 the argument list is used as
        // given.
        if ((mask & 1) != 0) {
            results = source.results;
        }
        // The copy is made through the dispatcher, with source as the receiver.
        return (ValidationResults) ApiDispatcher.obfuscate(843, source, new Object[]{results});
    }

    @NonNull
    public final List<WebSessionState> component1() {
        return this.results;
    }

    @NonNull
    public final ValidationResults copy(@NonNull List<WebSessionState> list) {
        ApiDispatcher.obfuscate(844, null, new Object[]{list, StringDecoder.decryptString("01d96f689570f02633e096efa94b83ef")});
        return new ValidationResults(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationResults)) {
            return false;
        }
        // Only the lists decide equality, and they are compared through dispatcher code 845.
        if (!(Boolean) ApiDispatcher.obfuscate(845, null, new Object[]{this.results, ((ValidationResults) obj).results})) {
            return false;
        }
        return true;
    }

    @NonNull
    public final List<WebSessionState> getResults() {
        return this.results;
    }

    @Override
    public int hashCode() {
        List list = this.results;
        if (list != null) {
            // The hash is the list's own hash, or 0 when the list is null.
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decryptString("024177f0192e4421370438d1064da1c009629fe9bee6acea07eceea4b87fe862") + this.results + StringDecoder.decryptString("f7edafc80065ce364460a9d0dfe62b7c");
    }
}
