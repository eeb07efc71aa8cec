package app.bundle.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.bundle.EchoBundleService;
import runtime.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class BundleServiceStubTest {

    private static final String DESCRIPTOR = StringDecoder.decryptString("df45bd572292307a78ba00e550a7f665b068ca05a4788b6b071211117f49df93ac856dd85e426004f93b419a082c839398bd170ae1842e76962033215c321be24896487af42918c5de1a4044b0c4c2ab");

    /**
     * The remote binder answers each exchange by sending the bundle back.
     */
    private final EchoBundleService remote = new EchoBundleService();

    @Test
    public void aBundleTravelsThroughTheBinderAndBack() throws Exception {
        // asInterface wraps the binder in a proxy. The bundle travels through a parcel, so the
        // answer is a new bundle with equal contents.
        BundleService service = BundleServiceStub.asInterface(remote);
        assertTrue(service instanceof BundleServiceProxy);
        Bundle sent = new Bundle();
        sent.putString("key", "value");

        Bundle answer = service.exchangeBundle(sent);

        assertNotSame(sent, answer);
        assertEquals("value", answer.getString("key"));
        // Null passes through as null, both for the bundle and for the binder.
        assertNull(service.exchangeBundle(null));
        assertNull(BundleServiceStub.asInterface(null));
    }

    @Test
    public void theStubChecksTheTokenAndLeavesOtherCodesToBinder() throws Exception {
        Parcel reply = Parcel.obtain();
        // The interface transaction answers with the descriptor string.
        assertTrue(remote.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(DESCRIPTOR, reply.readString());

        Parcel foreign = Parcel.obtain();
        // With another interface's token, code 1 returns normally but writes a SecurityException
        // into the reply, which readException throws again.
        foreign.writeInterfaceToken("another.Interface");
        foreign.writeInt(0);
        Parcel refused = Parcel.obtain();
        remote.transact(1, foreign, refused, 0);
        assertThrows(SecurityException.class, refused::readException);

        // An unknown code goes to Binder's default handling and returns false.
        assertFalse(remote.transact(99, Parcel.obtain(), Parcel.obtain(), 0));
    }
}
