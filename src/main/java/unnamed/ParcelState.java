/*
 * Carries segments, indices, entries, a version and flags across a Parcel. The constructor that
 * takes a Parcel must read fields in the same order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelState implements Parcelable {
  
  
  public int flags;
  
  public int[] indices;
  
  public ParcelEntry[] entries;
  
  public static final Creator<ParcelState> CREATOR = new ParcelStateCreator();
  
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Write order here is segments, indices, entries, version, flags; changing it breaks the
    // Parcel constructor's reads.
    out.writeTypedArray(segments, flags);
    out.writeIntArray(indices);
    out.writeTypedArray(entries, flags);
    out.writeInt(version);
    // The parameter named flags hides the field, so this.flags is needed to write the stored
    // value.
    out.writeInt(this.flags);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  public ParcelSegment[] segments;
  
  /**
   * -1 stays the version until a Parcel or a caller sets another.
   */
  public int version = -1;
  
  public ParcelState() {
  }
  
  public ParcelState(Parcel p) {
    segments = p.createTypedArray(ParcelSegment.CREATOR);
    indices = p.createIntArray();
    entries = p.createTypedArray(ParcelEntry.CREATOR);
    version = p.readInt();
    flags = p.readInt();
  }
}
