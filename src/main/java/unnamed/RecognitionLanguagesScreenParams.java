/*
 * Carries two flags between screens as a Parcelable, writing each boolean as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the recognition languages screen is opened: from onboarding or from the settings, and
 * whether the chosen languages go back to the caller as a result instead of being saved.
 */
public final class RecognitionLanguagesScreenParams implements Parcelable {
    public final boolean onboarding;
    public final boolean shouldDeliverResult;

    public RecognitionLanguagesScreenParams(boolean onboarding, boolean shouldDeliverResult) {
        this.onboarding = onboarding;
        this.shouldDeliverResult = shouldDeliverResult;
    }

    public boolean isOnboarding() {
        return onboarding;
    }

    public boolean getShouldDeliverResult() {
        return shouldDeliverResult;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is onboarding, then shouldDeliverResult. createFromParcel reads in that
        // same order, so the two methods must change together.
        dest.writeInt(onboarding ? 1 : 0);
        dest.writeInt(shouldDeliverResult ? 1 : 0);
    }

    public static final Creator<RecognitionLanguagesScreenParams> CREATOR = new Creator<RecognitionLanguagesScreenParams>() {
        @Override
        public RecognitionLanguagesScreenParams createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readInt fills onboarding. Any
            // non-zero int reads as true; for example, (1, 0) restores onboarding true and
            // shouldDeliverResult false.
            return new RecognitionLanguagesScreenParams(source.readInt() != 0, source.readInt() != 0);
        }

        @Override
        public RecognitionLanguagesScreenParams[] newArray(int size) {
            return new RecognitionLanguagesScreenParams[size];
        }
    };
}
