/*
 * Client side of a Binder interface: wraps a remote IBinder and sends each exchangeBundle call as
 * one transaction, with an optional bundle going out and an optional bundle coming back.
 */
package app.bundle.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import runtime.text.StringDecoder;

class BundleServiceProxy implements BundleService {

    private IBinder remote;

    BundleServiceProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public Bundle exchangeBundle(Bundle input) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the descriptor the stub checks with enforceInterface, or the
            // remote side rejects the call.
            data.writeInterfaceToken(StringDecoder.decryptString("df45bd572292307a78ba00e550a7f665b068ca05a4788b6b071211117f49df93ac856dd85e426004f93b419a082c839398bd170ae1842e76962033215c321be24896487af42918c5de1a4044b0c4c2ab"));
            if (input != null) {
                data.writeInt(1);
                input.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // The transaction code must match the branch in BundleServiceStub.onTransact, and the
            // parcel layout (token, flag int, bundle) must match what the stub reads.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any exception the stub wrote, and must come before the result flag is read.
            reply.readException();
            if (reply.readInt() != 0) {
                return Bundle.CREATOR.createFromParcel(reply);
            }
            return null;
        } finally {
            // Both parcels are returned to the pool even when the transaction throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
