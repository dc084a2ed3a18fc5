/*
 * Tells DiffUtil how to compare language list items. Two items are the same entry when they share
 * a concrete class and language. Their contents match when RuntimeChecks.areEqual holds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.util.DiffUtil;

public final class ItemDiffCallback2 extends DiffUtil.ItemCallback<LanguageListItems.LanguageItem> {
   public static final ItemDiffCallback2 INSTANCE = new ItemDiffCallback2();

   @Override
   public boolean areItemsTheSame(LanguageListItems.LanguageItem oldItem, LanguageListItems.LanguageItem newItem) {
      RuntimeChecks.checkParameterNotNull(oldItem, "oldItem");
      RuntimeChecks.checkParameterNotNull(newItem, "newItem");
      // Languages are compared with ==, not equals, and items of different subclasses with the
      // same language count as distinct entries.
      return oldItem.getClass() == newItem.getClass() && oldItem.getLanguage() == newItem.getLanguage();
   }

   @Override
   @SuppressLint("DiffUtilEquals")
   public boolean areContentsTheSame(LanguageListItems.LanguageItem oldItem, LanguageListItems.LanguageItem newItem) {
      RuntimeChecks.checkParameterNotNull(oldItem, "oldItem");
      RuntimeChecks.checkParameterNotNull(newItem, "newItem");
      return RuntimeChecks.areEqual(oldItem, newItem);
   }
}
