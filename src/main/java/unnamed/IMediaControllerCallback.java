/*
 * Declares a Binder callback interface for media session events, and a Stub that receives those
 * events from another process. The Stub registers under a descriptor string. Its onTransact turns
 * each transaction code into one call on the interface, reading the arguments from the Parcel in
 * the order the sender wrote them. Codes 1 to 13 each map to one method, a descriptor query is
 * answered with the descriptor, and any other code goes to Binder's own handling. Subclasses
 * supply the method bodies.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

public interface IMediaControllerCallback extends IInterface {
    void onEvent(String event, Bundle extras) throws RemoteException;

    void onSessionDestroyed() throws RemoteException;

    void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;

    void onMetadataChanged(MediaMetadataCompat metadata) throws RemoteException;

    void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) throws RemoteException;

    void onQueueTitleChanged(CharSequence title) throws RemoteException;

    void onExtrasChanged(Bundle extras) throws RemoteException;

    void onVolumeInfoChanged(ParcelableVolumeInfo info) throws RemoteException;

    void onRepeatModeChanged(int repeatMode) throws RemoteException;

    void onShuffleModeChanged(int shuffleMode) throws RemoteException;

    void onShuffleModeEnabledChanged(boolean enabled) throws RemoteException;

    void onCaptioningEnabledChanged(boolean enabled) throws RemoteException;

    void onSessionReady() throws RemoteException;

    abstract class Stub extends Binder implements IMediaControllerCallback {
        /**
         * attachInterface links this object to the descriptor, so a caller in the same process
         * gets this object back from queryLocalInterface, and the descriptor check in onTransact
         * has a value to match against.
         */
        public Stub() {
            attachInterface(this, "df");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the descriptor query; every other code is dispatched by the
            // switch.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // Every case reads and checks the caller's interface token first. It
                        // precedes the arguments in the Parcel, so without this read the argument
                        // reads would start at the wrong position, and a mismatched token throws
                        // SecurityException.
                        data.enforceInterface("df");
                        // A nullable parcelable is preceded by an int flag: 0 means null, any
                        // other value means the object follows. For example, a flag of 1 followed
                        // by Bundle data yields that Bundle, while a lone 0 yields null. The event
                        // string is read before the flag.
                        onEvent(data.readString(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                        return true;
                    case 2:
                        data.enforceInterface("df");
                        onSessionDestroyed();
                        return true;
                    case 3:
                        data.enforceInterface("df");
                        onPlaybackStateChanged(data.readInt() != 0 ? (PlaybackStateCompat) PlaybackStateCompat.CREATOR.createFromParcel(data) : null);
                        return true;
                    case 4:
                        data.enforceInterface("df");
                        onMetadataChanged(data.readInt() != 0 ? (MediaMetadataCompat) MediaMetadataCompat.CREATOR.createFromParcel(data) : null);
                        return true;
                    case 5:
                        data.enforceInterface("df");
                        // The queue list is read directly, with no presence flag;
                        // createTypedArrayList returns null when the written length is negative.
                        onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                        return true;
                    case 6:
                        data.enforceInterface("df");
                        onQueueTitleChanged(data.readInt() != 0 ? (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data) : null);
                        return true;
                    case 7:
                        data.enforceInterface("df");
                        onExtrasChanged(data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                        return true;
                    case 8:
                        data.enforceInterface("df");
                        onVolumeInfoChanged(data.readInt() != 0 ? (ParcelableVolumeInfo) ParcelableVolumeInfo.CREATOR.createFromParcel(data) : null);
                        return true;
                    case 9:
                        data.enforceInterface("df");
                        onRepeatModeChanged(data.readInt());
                        return true;
                    case 10:
                        data.enforceInterface("df");
                        // Code 10 goes to onShuffleModeEnabledChanged and code 12 to
                        // onShuffleModeChanged, which is not the order in which the interface
                        // declares them, so senders must use this same numbering. Booleans arrive
                        // as ints, and any nonzero value is true.
                        onShuffleModeEnabledChanged(data.readInt() != 0);
                        return true;
                    case 11:
                        data.enforceInterface("df");
                        onCaptioningEnabledChanged(data.readInt() != 0);
                        return true;
                    case 12:
                        data.enforceInterface("df");
                        onShuffleModeChanged(data.readInt());
                        return true;
                    case 13:
                        data.enforceInterface("df");
                        onSessionReady();
                        return true;
                    default:
                        // Codes this switch does not know fall back to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the descriptor query by writing the descriptor into reply.
                reply.writeString("df");
                return true;
            }
        }

        @Override // android.os.Binder, android.os.IInterface
        public IBinder asBinder() {
            // The Stub is itself the Binder it exposes.
            return this;
        }
    }
}
