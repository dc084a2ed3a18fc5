package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.util.DiffUtil;

public final class ItemDiffCallback3 extends DiffUtil.ItemCallback<ImageListItems.ViewItem> {
   public static final ItemDiffCallback3 INSTANCE = new ItemDiffCallback3();

   @Override
   public boolean areItemsTheSame(ImageListItems.ViewItem oldItem, ImageListItems.ViewItem newItem) {
      Checks.checkParameterIsNotNull(oldItem, "oldItem");
      Checks.checkParameterIsNotNull(newItem, "newItem");
      // Items of different classes are never the same item.
      if (oldItem.getClass() != newItem.getClass()) {
         return false;
      } else {
         boolean same = true;
         // Two headers, or two placeholders, always count as the same item. Images match by id.
         if (!(oldItem instanceof ImageListItems.ViewItem.Header)) {
            if (oldItem instanceof ImageListItems.ViewItem.ImageItem) {
               ImageListItems.ViewItem.ImageItem newImage = (ImageListItems.ViewItem.ImageItem) newItem;
               if (((ImageListItems.ViewItem.ImageItem) oldItem).getImage().getId() != newImage.getImage().getId()) {
                  same = false;
               }
            } else if (!(oldItem instanceof ImageListItems.ViewItem.Placeholder)) {
               // Any ViewItem subtype not handled above throws.
               throw new UnmatchedBranchException();
            }
         }

         return same;
      }
   }

   @Override
   @SuppressLint({"DiffUtilEquals"})
   public boolean areContentsTheSame(ImageListItems.ViewItem oldItem, ImageListItems.ViewItem newItem) {
      Checks.checkParameterIsNotNull(oldItem, "oldItem");
      Checks.checkParameterIsNotNull(newItem, "newItem");
      // Contents are compared with the items' own equality.
      return Checks.areEqual(oldItem, newItem);
   }
}
