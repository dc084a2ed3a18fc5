/*
 * Base fragment that adds a typed factory over Fragment.instantiate and a parcelable saved state
 * wrapping one bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * The app's fragment base: a support-library fragment, so the support fragment manager of the
 * hosting activity runs it.
 */
public class Fragment2 extends Fragment {

    /**
     * Creates the named fragment class with the given arguments; the class must extend Fragment2.
     */
    public static Fragment2 instantiate(Context context, String fname, Bundle args) {
        // A class that does not extend Fragment2 fails here with ClassCastException.
        return (Fragment2) Fragment.instantiate(context, fname, args);
    }

    /**
     * A fragment's saved state, kept as a bundle.
     */
    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new DataParcelCreator();

        public final Bundle mState;

        public SavedState(Parcel in, ClassLoader loader) {
            this.mState = in.readBundle();
            // The bundle is read without a class loader; setting one afterwards lets parcelables
            // inside it be unparcelled with the caller's classes.
            if (loader != null && this.mState != null) {
                this.mState.setClassLoader(loader);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the bundle, which the parcel constructor reads back the same way.
            dest.writeBundle(this.mState);
        }
    }
}
