/*
 * Parcelable creator that rebuilds a SavedState2 through its Parcel constructor and allocates
 * SavedState2 arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator3
  implements Parcelable.Creator<SavedState2>
{
  @Override
  public SavedState2 createFromParcel(Parcel parcel)
  {
    return new SavedState2(parcel);
  }

  @Override
  public SavedState2[] newArray(int size)
  {
    return new SavedState2[size];
  }
}
