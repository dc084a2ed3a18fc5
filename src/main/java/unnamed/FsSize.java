/*
 * Mutable width and height pair of floats that compares by value and can be written to and rebuilt
 * from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class FsSize implements Parcelable {
    public static final Creator<FsSize> CREATOR = new FsSizeCreator();
    public float width;
    public float height;

    public FsSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FsSize)) {
            return false;
        }
        FsSize fsSize = (FsSize) o;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==.
        if (Float.compare(fsSize.width, this.width) == 0 && Float.compare(fsSize.height, this.height) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        float f = this.width;
        int i = 0;
        // -0.0f equals 0.0f under !=, so both hash as 0. For example, width 2.0 with height 0
        // gives floatToIntBits(2.0f) * 31.
        int floatToIntBits = (f != 0.0f ? Float.floatToIntBits(f) : 0) * 31;
        float f2 = this.height;
        if (f2 != 0.0f) {
            i = Float.floatToIntBits(f2);
        }
        return i + floatToIntBits;
    }

    @Override
    public String toString() {
        // Width 2 and height 3 print as FsSize(2.0x3.0).
        return String.format("FsSize(%1$sx%2$s)", new Object[]{Float.valueOf(this.width), Float.valueOf(this.height)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Width is written before height, and the Parcel constructor reads them in this same
        // order, so the two must change together.
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
    }

    public FsSize(Parcel parcel) {
        this.width = parcel.readFloat();
        this.height = parcel.readFloat();
    }

    public FsSize(FsSize fsSize) {
        this(fsSize.getWidth(), fsSize.getHeight());
    }
}
