/*
 * A flatMap step for the save: it gets the stored balance and returns either an empty completion
 * or a write of the new one to SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes the new balance as JSON under "BALANCE" once the stored one has been read; an unchanged
 * balance is not written again. With nothing stored, TokenStorage hands in the new balance
 * itself, which is then written.
 */
public final class BalanceSaver<T, R> implements ThrowingFunction<Balance, CompletableSource> {
    public final TokenStorage storage;
    public final Balance balance;

    public BalanceSaver(TokenStorage storage, Balance balance) {
        this.storage = storage;
        this.balance = balance;
    }

    @Override
    public final CompletableSource apply(Balance stored) {
        Intrinsics.checkNotNullParameter(stored, "stored");
        // Identity comes first: the very same object means nothing was stored, so it is written;
        // an equal but separate stored balance skips the write.
        if (stored != this.balance && stored.equals(this.balance)) {
            return Completable.complete();
        }
        String json = TokenStorage.access$getGson$p(this.storage).toJson(this.balance);
        SharedPreferences preferences = TokenStorage.access$getSharedPreferences$p(this.storage);
        return Completable.fromAction(() -> {
            // commit writes synchronously and reports false on failure, which is raised so the
            // Completable fails instead of completing.
            if (!preferences.edit().putString("BALANCE", json).commit()) {
                throw new IllegalStateException("Failed to commit changes");
            }
        });
    }
}
