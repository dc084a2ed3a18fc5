/*
 * Binder interface with one call, which registers a media controller callback. asInterface returns
 * the local object when the binder is in this process and implements the interface; otherwise it
 * returns a Proxy that packs each call into parcels and sends them over the binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallbackService extends IInterface {

    public static abstract class Stub extends Binder implements ICallbackService {

        private static class Proxy implements ICallbackService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void registerCallback(IMediaControllerCallback iMediaControllerCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // This token has to match the descriptor that asInterface queries for.
                    obtain.writeInterfaceToken("ef");
                    // A null callback is sent as a null binder instead of failing here.
                    obtain.writeStrongBinder(iMediaControllerCallback != null ? iMediaControllerCallback.asBinder() : null);
                    // Transaction code 3 runs synchronously with flags 0. readException rethrows
                    // any exception the remote side wrote into the reply.
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static ICallbackService asInterface(IBinder remote) {
            if (remote == null) {
                return null;
            }
            IInterface queryLocalInterface = remote.queryLocalInterface("ef");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ICallbackService)) ? new Proxy(remote) : (ICallbackService) queryLocalInterface;
        }
    }

    void registerCallback(IMediaControllerCallback iMediaControllerCallback) throws RemoteException;
}
