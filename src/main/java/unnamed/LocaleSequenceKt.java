/*
 * Exposes a locale list as a lazy sequence of its locales, rejecting a null list first.
 */
package unnamed;

import android.support.v4.os.LocaleListCompat;

import java.util.Locale;

public final class LocaleSequenceKt {

   public static final Sequence<Locale> asLocaleSequence(LocaleListCompat locales) {
      Intrinsics.checkParameterIsNotNull(locales, "$this$asSequence");
      return new LocaleIterable(locales);
   }
}
