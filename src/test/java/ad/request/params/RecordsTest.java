package ad.request.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runtime.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * ConfigParams compares by identity, so the same instance is shared across the values.
     */
    private final List<ConfigParams> params = Collections.singletonList(new ConfigParams());
    private final List<String> cookies = Collections.singletonList("id=1");
    private final List<RedirectEntry> redirects = Collections.singletonList(new RedirectEntry("u", 1L, 200, cookies));

    /**
     * A masked copy with every bit set equals the source; with all bits but k set it equals the
     * source with argument k alone put in, and differs from the source in equality and hash.
     */
    private static void checkMasks(Object[] sourceValues, Object[] arguments, Function<Object[], Object> build,
            BiFunction<Object[], Integer, Object> maskedCopyOfSource) {
        Object source = build.apply(sourceValues);
        // There is one mask bit per field, for example 2^6 - 1 = 63 for six fields.
        int all = (1 << sourceValues.length) - 1;
        assertEquals(source, maskedCopyOfSource.apply(arguments, all));
        assertEquals(source.hashCode(), maskedCopyOfSource.apply(arguments, all).hashCode());
        for (int k = 0; k < sourceValues.length; k++) {
            Object[] expected = sourceValues.clone();
            expected[k] = arguments[k];

            Object copy = maskedCopyOfSource.apply(arguments, all & ~(1 << k));

            assertEquals(build.apply(expected), copy);
            assertEquals(build.apply(expected).hashCode(), copy.hashCode());
            assertNotEquals(source, copy);
            // The hash must differ too, so every substitute value has to change it.
            assertNotEquals(source.hashCode(), copy.hashCode());
        }
    }

    /**
     * Each checked argument, null, is reported by its own name by the constructor and by a copy
     * that doesn't take it from the source.
     */
    private static void checkNulls(Object[] sourceValues, int[] positions, String[] names, Function<Object[], Object> build,
            BiFunction<Object[], Integer, Object> maskedCopyOfSource) {
        for (int i = 0; i < positions.length; i++) {
            Object[] withNull = sourceValues.clone();
            withNull[positions[i]] = null;
            String name = StringDecoder.decryptString(names[i]);

            assertEquals(name, assertThrows(NullPointerException.class, () -> build.apply(withNull)).getMessage());
            // A zero mask takes every field from the arguments, so the null value is checked.
            assertEquals(name, assertThrows(NullPointerException.class, () -> maskedCopyOfSource.apply(withNull, 0)).getMessage());
        }
    }

    private static RedirectConfig config(Object[] v) {
        // The raw casts let each test pass an untyped Object array.
        return new RedirectConfig((Long) v[0], (Integer) v[1], (Boolean) v[2], (Integer) v[3], (Long) v[4], (List) v[5]);
    }

    @Test
    public void redirectConfigCopiesComparesAndChecksItsSixFields() {
        Object[] values = {1L, 2, true, 3, 4L, params};
        RedirectConfig source = config(values);
        BiFunction<Object[], Integer, Object> masked = (v, mask) -> RedirectConfig.copyDefault(source, (Long) v[0],
                (Integer) v[1], (Boolean) v[2], (Integer) v[3], (Long) v[4], (List) v[5], mask, null);

        checkMasks(values, new Object[] {9L, 9, false, 9, 9L, new ArrayList<>()}, RecordsTest::config, masked);
        // Only the list at position 5 is checked here for a null by name.
        checkNulls(values, new int[] {5}, new String[] {"9d76b29f8ab2fdeaf05a1d1a61b6a7c4"}, RecordsTest::config, masked);
        // The no-argument constructor equals zeros, false and an empty list.
        assertEquals(config(new Object[] {0L, 0, false, 0, 0L, Collections.emptyList()}), new RedirectConfig());
    }

    private static RedirectEntry entry(Object[] v) {
        return new RedirectEntry((String) v[0], (Long) v[1], (Integer) v[2], (List) v[3]);
    }

    @Test
    public void redirectEntryCopiesComparesAndChecksItsFourFields() {
        Object[] values = {"u", 1L, 200, cookies};
        RedirectEntry source = entry(values);
        BiFunction<Object[], Integer, Object> masked = (v, mask) -> RedirectEntry.copyWithDefaults(source, (String) v[0],
                (Long) v[1], (Integer) v[2], (List) v[3], mask, null);

        checkMasks(values, new Object[] {"x", 9L, 9, new ArrayList<>()}, RecordsTest::entry, masked);
        // Only the string at position 0 and the list at position 3 are checked here for a null.
        checkNulls(values, new int[] {0, 3}, new String[] {"25a61dc1278be6bd72d54580f16d12ff", "231192d3966b462be10fd6194a367f9c"},
                RecordsTest::entry, masked);
    }

    private static WebSessionState state(Object[] v) {
        return new WebSessionState((String) v[0], (Integer) v[1], (Long) v[2], (List) v[3], (String) v[4], (String) v[5],
                (String) v[6], (String) v[7], (String) v[8]);
    }

    @Test
    public void webSessionStateCopiesComparesAndChecksItsNineFields() {
        Object[] values = {"i", 1, 2L, redirects, "url", "html", "image", "pub", "meta"};
        WebSessionState source = state(values);
        BiFunction<Object[], Integer, Object> masked = (v, mask) -> WebSessionState.copyWithDefaults(source, (String) v[0],
                (Integer) v[1], (Long) v[2], (List) v[3], (String) v[4], (String) v[5], (String) v[6], (String) v[7],
                (String) v[8], mask, null);

        checkMasks(values, new Object[] {"x", 9, 9L, new ArrayList<>(), "x4", "x5", "x6", "x7", "x8"}, RecordsTest::state, masked);
        // Every position except 1 and 2 is checked here for a null by name.
        checkNulls(values, new int[] {0, 3, 4, 5, 6, 7, 8}, new String[] {"69c6ec11cf3276bffa2add75292e93e3",
                "1863b4c323e1ff2446c142ad59f62623", "ad18d20905c53cc5cafc9ffee0114435", "86e0c62623cccb16589b45340c98d648",
                "5a51fb42950691716496d527aa945dc2", "f7ceef9a048a7310899a370b2f645fce", "12b98880d590d9be4a1183acc46419f5"},
                RecordsTest::state, masked);
    }

    @Test
    public void validationResultsCopyThroughTheDispatcherAndCompareTheirList() {
        List<WebSessionState> list = Collections.singletonList(state(new Object[] {"i", 1, 2L, redirects, "u", "h", "m", "p", "d"}));
        ValidationResults results = new ValidationResults(list);
        List<WebSessionState> other = new ArrayList<>();

        // With a single field, mask 1 keeps the source's list and mask 0 takes the argument's
        // list.
        assertEquals(results, ValidationResults.copyDefault(results, other, 1, null));
        assertEquals(new ValidationResults(other), ValidationResults.copyDefault(results, other, 0, null));
        assertNotEquals(results, new ValidationResults(other));
        // The hash is exactly that of the wrapped list.
        assertEquals(list.hashCode(), results.hashCode());
        String name = StringDecoder.decryptString("01d96f689570f02633e096efa94b83ef");
        assertEquals(name, assertThrows(NullPointerException.class, () -> new ValidationResults(null)).getMessage());
        // copy(null) reports the same name as the constructor.
        assertEquals(name, assertThrows(NullPointerException.class, () -> results.copy(null)).getMessage());
    }
}
