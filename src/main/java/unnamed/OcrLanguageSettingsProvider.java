/*
 * Builds OcrLanguageSettings from the Context bound in the given scope. wrap returns the scope
 * unchanged, and the binding reports false from both isAvailable and isLazy.
 */
package unnamed;

import android.content.Context;

public final class OcrLanguageSettingsProvider implements ServiceBinding<OcrLanguageSettings> {
   @Override
   public OcrLanguageSettings create(ServiceScope scope) {
      scope = this.wrap(scope);
      Context context = scope.getInstance(Context.class);
      return new OcrLanguageSettings(context);
   }

   @Override
   public boolean isAvailable() {
      return false;
   }

   @Override
   public ServiceScope wrap(ServiceScope scope) {
      return scope;
   }

   @Override
   public boolean isLazy() {
      return false;
   }
}
