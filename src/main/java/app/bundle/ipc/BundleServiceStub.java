/*
 * Server side of the same Binder interface: subclasses supply exchangeBundle, and onTransact
 * unpacks each incoming call, invokes it and writes the result in the layout the proxy reads.
 * asInterface gives callers either a local object or a proxy around a remote binder.
 */
package app.bundle.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import runtime.text.StringDecoder;

public abstract class BundleServiceStub extends Binder implements BundleService {

    public static BundleService asInterface(IBinder obj) {
        if (obj != null) {
            // A local object registered under the descriptor is returned as is, which skips
            // parceling; any other non-null binder is wrapped in a proxy, and null gives null.
            IInterface iIn = obj.queryLocalInterface(StringDecoder.decryptString("df45bd572292307a78ba00e550a7f665b068ca05a4788b6b071211117f49df93ac856dd85e426004f93b419a082c839398bd170ae1842e76962033215c321be24896487af42918c5de1a4044b0c4c2ab"));
            if (iIn != null && iIn instanceof BundleService) {
                return (BundleService) iIn;
            }
            return new BundleServiceProxy(obj);
        }
        return null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(StringDecoder.decryptString("df45bd572292307a78ba00e550a7f665b068ca05a4788b6b071211117f49df93ac856dd85e426004f93b419a082c839398bd170ae1842e76962033215c321be24896487af42918c5de1a4044b0c4c2ab"));
            return true;
        } else if (code == FIRST_CALL_TRANSACTION) {
            // Throws if the caller's token differs from this descriptor, before any payload is
            // read.
            data.enforceInterface(StringDecoder.decryptString("df45bd572292307a78ba00e550a7f665b068ca05a4788b6b071211117f49df93ac856dd85e426004f93b419a082c839398bd170ae1842e76962033215c321be24896487af42918c5de1a4044b0c4c2ab"));

            Bundle inBundle;
            if (0 != data.readInt()) {
                inBundle = Bundle.CREATOR.createFromParcel(data);
            } else {
                inBundle = null;
            }

            Bundle outBundle = exchangeBundle(inBundle);
            // Written only after exchangeBundle returns, so the proxy's readException sees success
            // only when the call completed.
            reply.writeNoException();

            if (outBundle != null) {
                reply.writeInt(1);
                // Marks the bundle as a return value.
                outBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            return true;
        } else {
            // Other codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
