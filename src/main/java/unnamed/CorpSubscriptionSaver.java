/*
 * Stores the corp-subscription flag in SharedPreferences as the body of a Completable. commit
 * writes synchronously. A successful commit completes the emitter, and a false result becomes an
 * IllegalStateException.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CorpSubscriptionSaver implements ThrowingConsumer {
  public final SharedPreferences preferences;

  public final boolean corpSubscription;

  public CorpSubscriptionSaver(SharedPreferences preferences, boolean corpSubscription) {
    this.preferences = preferences;
    this.corpSubscription = corpSubscription;
  }

  @Override
  public final void accept(CompletableEmitter emitter) {
    Intrinsics.checkParameterIsNotNull(emitter, "emitter");
    try {
      SharedPreferences.Editor editor = this.preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putBoolean("CORP_SUBSCRIPTION_KEY", this.corpSubscription);
      boolean commited = editor.commit();
      // Signals are sent only while the emitter is live. A disposed subscriber gets nothing,
      // although the value may already be written.
      if (!emitter.isDisposed()) {
        if (commited) {
          emitter.onComplete();
        } else {
          emitter.onError(new IllegalStateException("Failed to commit changes"));
        }
      }
    } catch (Throwable throwable) {
      // Any exception, including one from edit or putBoolean, is passed to onError instead of
      // being thrown.
      if (!emitter.isDisposed()) {
        emitter.onError(throwable);
      }
    }
  }
}
