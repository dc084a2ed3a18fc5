/*
 * Declares a binder interface with a single send method for Messages.
 */
package unnamed;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

public interface IMessenger extends IInterface {
    void send(Message msg) throws RemoteException;
}
