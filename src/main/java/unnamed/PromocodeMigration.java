/*
 * Moves a promocode stored under the "serial_number" preference into activation. migratePromocode
 * reads the code, starts activation through the PromocodeInteractor of the "PREMIUM_SCOPE" scope,
 * and then removes the stored value. Completion and failure go through the handler references, and
 * failures are logged by logError.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PromocodeMigration {
   public static final void runMigration() {
      noop();
   }

   public static final void handleError(Throwable error) {
      logError(error);
   }

   public static final void logError(Throwable error) {
      // Logs only the throwable's toString, under the "MigratePromocode" tag.
      Logger3.error("MigratePromocode", error.toString());
   }

   /**
    * Activates a stored promocode and then clears it from the preferences.
    */
   public static final void migratePromocode(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String promocode = PreferenceManager.getDefaultSharedPreferences(context).getString("serial_number", null);
      // With no stored value there is nothing to migrate, and the preferences stay untouched.
      if (promocode != null) {
         Intrinsics.checkNotNullExpressionValue(promocode, "PreferenceManager.getDef\u2026_number\", null) ?: return");
         Completable completable = ScopeManager.openScope("PREMIUM_SCOPE").getInstance(PromocodeInteractor.class).activatePromocode(promocode);
         HandleOnSuccessReference onSuccess = HandleOnSuccessReference.INSTANCE;
         Object onSuccessTarget = onSuccess;
         Action onCompleteAction = (Action) (onSuccessTarget != null ? new CallableAction(onSuccess) : onSuccessTarget);
         HandleOnErrorReference onError = HandleOnErrorReference.INSTANCE;
         Object onErrorTarget = onError;
         // Subscribing starts the activation; each handler is wrapped only when its INSTANCE is
         // non-null.
         completable.subscribe(onCompleteAction, (Consumer) (onErrorTarget != null ? new InvokingConsumer(onError) : onErrorTarget));
         // Runs as soon as subscribe returns, whatever the activation's outcome; putString with
         // null removes the key.
         PreferenceManager.getDefaultSharedPreferences(context).edit().putString("serial_number", null).apply();
      }
   }

   public static final void noop() {
   }
}
