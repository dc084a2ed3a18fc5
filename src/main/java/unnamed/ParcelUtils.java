/*
 * Converts Parcelable objects to byte arrays and back, using Parcels taken from the platform pool.
 * marshall and toParcelable recycle the Parcel they obtain. unmarshall hands its Parcel to the
 * caller, who must recycle it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final byte[] marshall(Parcelable parcelable) {
        Intrinsics.checkParameterIsNotNull(parcelable, "$this$marshall");
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkExpressionValueIsNotNull(obtain, "Parcel.obtain()");
        parcelable.writeToParcel(obtain, 0);
        // The bytes are read out before recycle, because recycling returns the Parcel to the pool
        // and clears its data.
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        Intrinsics.checkExpressionValueIsNotNull(marshall, "bytes");
        return marshall;
    }

    public static final Parcel unmarshall(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "$this$unmarshall");
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkExpressionValueIsNotNull(obtain, "Parcel.obtain()");
        obtain.unmarshall(bArr, 0, bArr.length);
        // unmarshall leaves the read position at the end of the data; rewinding to 0 lets
        // createFromParcel read from the start.
        obtain.setDataPosition(0);
        return obtain;
    }

    public static final <T> T toParcelable(byte[] bArr, Parcelable.Creator<T> creator) {
        Intrinsics.checkParameterIsNotNull(bArr, "$this$toParcelable");
        Intrinsics.checkParameterIsNotNull(creator, "creator");
        Parcel unmarshall = unmarshall(bArr);
        T createFromParcel = creator.createFromParcel(unmarshall);
        unmarshall.recycle();
        return createFromParcel;
    }
}
