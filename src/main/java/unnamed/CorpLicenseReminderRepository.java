/*
 * Persists and reads corporate-license reminder state in one private SharedPreferences file opened
 * by the constructor. saveReminderState wraps a CorpSubscriptionSaver, built from that file and
 * the flag, in a Completable. observeCorpSubscription wraps a CorpSubscriptionSource reading
 * CORP_SUBSCRIPTION_KEY in a Maybe. Both share the same preferences instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class CorpLicenseReminderRepository {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final SharedPreferences preferences;

    public CorpLicenseReminderRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        this.preferences = context.getSharedPreferences("CorpLicenseEndReminderRepository", 0);
    }

    public final Completable saveReminderState(boolean isShown) {
        SharedPreferences sharedPreferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        Completable migration = Completable.create(new CorpSubscriptionSaver(sharedPreferences, isShown));
        Intrinsics.checkNotNullExpressionValue(migration, "Completable.create { emi…nError(throwable)\n    }\n}");
        return migration;
    }

    public final Maybe<Boolean> observeCorpSubscription() {
        SharedPreferences sharedPreferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        // Because the result is a Maybe, callers must handle completion with no value as well as a
        // Boolean.
        Maybe corpSubscription = Maybe.create(new CorpSubscriptionSource<>(sharedPreferences, "CORP_SUBSCRIPTION_KEY"));
        Intrinsics.checkNotNullExpressionValue(corpSubscription, "Maybe.create<T> { emitte…owable)\n        }\n    }\n}");
        return corpSubscription;
    }
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
