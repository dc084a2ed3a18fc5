/*
 * Value object pairing an activity with a screen name and a screen class name, all passed to
 * Intrinsics.checkParameterIsNotNull at construction. equals and hashCode both use all three
 * fields, so two parameters match only when the activity, name and class name all match.
 */
package unnamed;

import android.app.Activity;

public final class FirebaseScreenParameter {
    public final Activity activity;
    public final String screenName;
    public final String screenClassName;

    public FirebaseScreenParameter(Activity activity, String screenName, String screenClassName) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        Intrinsics.checkParameterIsNotNull(screenClassName, "screenClassName");
        this.activity = activity;
        this.screenName = screenName;
        this.screenClassName = screenClassName;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final String getScreenClassName() {
        return this.screenClassName;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a
        // FirebaseScreenParameter whose three fields all satisfy Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof FirebaseScreenParameter) {
                FirebaseScreenParameter that = (FirebaseScreenParameter) other;
                if (Intrinsics.areEqual(this.activity, that.activity) && Intrinsics.areEqual(this.screenName, that.screenName) && Intrinsics.areEqual(this.screenClassName, that.screenClassName)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes (h(activity) * 31 + h(screenName)) * 31 + h(screenClassName), where a null
        // field counts as 0. For hashes 1, 2 and 3 this gives (31 + 2) * 31 + 3 = 1026.
        int result = 0;
        if (activity != null) {
            result = activity.hashCode();
        }

        // partial carries the activity term times 31, while result is reused for the screenName
        // hash.
        int partial = result * 31;
        result = 0;
        if (screenName != null) {
            result = screenName.hashCode();
        }

        result = (partial + result) * 31;
        String className = this.screenClassName;
        partial = 0;
        if (className != null) {
            partial = className.hashCode();
        }

        return result + partial;
    }

    @Override
    public String toString() {
        return "FirebaseAnalyticsScreenParameter(activity=" + this.activity + ", screenName=" + this.screenName + ", screenClassName=" + this.screenClassName + ")";
    }
}
