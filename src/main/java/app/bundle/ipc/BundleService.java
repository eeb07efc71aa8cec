package app.bundle.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleService extends IInterface {

    /**
     * Fails with RemoteException when the call cannot cross to the other side.
     */
    Bundle exchangeBundle(Bundle input) throws RemoteException;
}
