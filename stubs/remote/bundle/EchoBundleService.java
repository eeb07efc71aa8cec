package remote.bundle;

import android.os.Bundle;
import android.os.IBinder;

import app.bundle.ipc.BundleServiceStub;

/**
 * Stand-in for the remote Bundle service, which belongs to another app: it answers each exchange
 * with a copy of the bundle it gets.
 */
public class EchoBundleService extends BundleServiceStub {

    @Override
    public Bundle exchangeBundle(Bundle input) {
        return input == null ? null : new Bundle(input);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
