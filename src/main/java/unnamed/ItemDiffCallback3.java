/*
 * Diff callback for the bucket images list. Items match when they share a class and, for image
 * items, the same image id; headers or placeholders of one class always match. Contents are
 * compared with equals.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.util.DiffUtil;

public final class ItemDiffCallback3 extends DiffUtil.ItemCallback<BucketImagesViewState.ViewItem> {
   public static final ItemDiffCallback3 INSTANCE = new ItemDiffCallback3();

   @Override
   public boolean areItemsTheSame(BucketImagesViewState.ViewItem oldItem, BucketImagesViewState.ViewItem newItem) {
      Checks.checkParameterIsNotNull(oldItem, "oldItem");
      Checks.checkParameterIsNotNull(newItem, "newItem");
      if (oldItem.getClass() != newItem.getClass()) {
         return false;
      } else {
         boolean same = true;
         // Example: two ImageItems with ids 7 and 7 match, ids 7 and 8 do not, and two Headers
         // match whatever they hold.
         if (!(oldItem instanceof BucketImagesViewState.ViewItem.Header)) {
            if (oldItem instanceof BucketImagesViewState.ViewItem.ImageItem) {
               BucketImagesViewState.ViewItem.ImageItem newImage = (BucketImagesViewState.ViewItem.ImageItem) newItem;
               if (((BucketImagesViewState.ViewItem.ImageItem) oldItem).getImage().getId() != newImage.getImage().getId()) {
                  same = false;
               }
            } else if (!(oldItem instanceof BucketImagesViewState.ViewItem.Placeholder)) {
               // Any ViewItem subtype not handled above throws here, so a new item kind needs its
               // own branch.
               throw new UnmatchedBranchException();
            }
         }

         return same;
      }
   }

   @Override
   @SuppressLint({"DiffUtilEquals"})
   public boolean areContentsTheSame(BucketImagesViewState.ViewItem oldItem, BucketImagesViewState.ViewItem newItem) {
      Checks.checkParameterIsNotNull(oldItem, "oldItem");
      Checks.checkParameterIsNotNull(newItem, "newItem");
      return Checks.areEqual(oldItem, newItem);
   }
}
