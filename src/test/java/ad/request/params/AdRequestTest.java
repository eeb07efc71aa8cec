package ad.request.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runtime.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {

    /**
     * One bit per field: 2^21 - 1 = 2097151 sets all 21 bits.
     */
    private static final int ALL = (1 << 21) - 1;
    /** The name that each constructor argument is reported by, in their order. */
    private static final String[] NAMES = {
            "2430cc21a7475f7156c1bd4fbbb85a40", "04645a89b747ec7d7726ca4f32233b3f", "2e67e72ec1ee49203c360c0ba45bd2d2", "0713e592788075e3408c5b9399bd2a60",
            "ca724ee452b2349677f48630daff1a27", "41b5b7b3cda38d27c8ba0916ae9e7370", "271a4fbe52970b7ce564cb058d3ef77e", "4126bb67d6c7ce86a0aea2833f45370c",
            "a5f5b39c10c6c6bc115fd33002e5ba347c18d951946b6c56ae5c6c5661499757", "2d94c43cf59deba1ad36c2d25ab7c0f6", "41fb66ccebee15bb4e6381611b81cca6",
            "a85178447138f1a5d66f151c95f2c15b", "f02001dbb4fc53cb34d8d1472def278c", "72e9f236a9ae1df21ed3203c8ba32e8f", "48f141fdbd6a5c5bb3e0cbeab4887cf3",
            "84cab2a7afddc20b9807ba51ba9d571c777e138820df6631b3cf4714e38de3e8", "0ca2782ae2bee91dab51c34963074520", "4165092490869f23f6b9623834a296f9",
            "8203e7d9f16b1e6ccd8931862008a69f", "443aa648a200137e82d75efeca6d28c0", "f7ceef9a048a7310899a370b2f645fce"
    };

    /**
     * Field k of the source holds "s" + k, so every field differs from the "a" + k arguments.
     */
    private final String[] sourceValues = values("s");
    private final AdRequest source = request(sourceValues);

    private static String[] values(String prefix) {
        String[] values = new String[21];
        for (int i = 0; i < values.length; i++) {
            values[i] = prefix + i;
        }
        return values;
    }

    private static AdRequest request(String[] v) {
        return new AdRequest(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20]);
    }

    private static AdRequest masked(AdRequest source, String[] v, int mask) {
        // Mask bit k set takes field k from the source, and the trailing null fills the last
        // parameter.
        return AdRequest.copyWithDefaults(source, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], mask, null);
    }

    @Test
    public void copiesTakeTheGivenValuesOrTheSourceAndThePublisherCanChange() {
        AdRequest copy = masked(source, values("a"), ALL);
        assertNotSame(source, copy);
        assertEquals(source, copy);
        assertEquals(source.hashCode(), copy.hashCode());
        // A zero mask takes every field from the arguments.
        assertEquals(request(values("a")), masked(source, values("a"), 0));

        // The publisher is field 20 and changes in place, which changes both equality and hash.
        source.setPublisherId("p");
        String[] changed = sourceValues.clone();
        changed[20] = "p";
        assertEquals(request(changed), source);
        assertEquals(request(changed).hashCode(), source.hashCode());
        assertNotEquals(copy, source);
    }

    @Test
    public void eachMaskBitTakesItsOwnFieldAndEveryFieldCountsInEqualityAndHash() {
        String[] arguments = values("a");
        for (int k = 0; k < 21; k++) {
            String[] expected = sourceValues.clone();
            expected[k] = arguments[k];

            // Clearing bit k alone means only field k comes from the arguments.
            AdRequest copy = masked(source, arguments, ALL & ~(1 << k));

            assertEquals(request(expected), copy);
            assertEquals(request(expected).hashCode(), copy.hashCode());
            assertNotEquals(source, copy);
            // This assumes the substitute value also changes the hash, which holds for these
            // values.
            assertNotEquals(source.hashCode(), copy.hashCode());
        }
        assertFalse(source.equals(null));
        assertFalse(source.equals(sourceValues[0]));
    }

    @Test
    public void aNullArgumentIsReportedByItsOwnName() {
        for (int k = 0; k < 21; k++) {
            String[] withNull = sourceValues.clone();
            withNull[k] = null;
            String name = StringDecoder.decryptString(NAMES[k]);

            assertEquals(name, assertThrows(NullPointerException.class, () -> request(withNull)).getMessage());
            assertEquals(name, assertThrows(NullPointerException.class, () -> masked(source, withNull, 0)).getMessage());
            // With bit k set, the null argument is never read, because field k comes from the
            // source.
            assertEquals(source, masked(source, withNull, 1 << k));
        }
        assertEquals(StringDecoder.decryptString("cbd68c8034f9b19ed8d7cbe669a259fe"),
                assertThrows(NullPointerException.class, () -> source.setPublisherId(null)).getMessage());
        // A rejected setter leaves the earlier publisher in place.
        assertEquals(sourceValues[20], source.getPublisherId());
    }
}
