/*
 * Tells DiffUtil how an old and a new list of export states differ, matching items by their name
 * key.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

import java.util.List;

public final class DiffCallback extends DiffUtil.Callback {
    public final List<ExportState> newItems;
    public final List<ExportState> oldItems;

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items match when their name keys are equal, so a changed key counts as a removal plus an
        // insertion.
        return Intrinsics.areEqual(this.newItems.get(newItemPosition).getNameKey(), this.oldItems.get(oldItemPosition).getNameKey());
    }

    /**
     * The new list is the first parameter, the reverse of the old-then-new position order that
     * DiffUtil passes to the comparison methods.
     */
    public DiffCallback(List<ExportState> newItems, List<ExportState> oldItems) {
        super();
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ExportState item = newItems.get(newItemPosition);
        ExportState oldItem = oldItems.get(oldItemPosition);
        // BOOLEAN items are never reported as changed, even when their values differ; every other
        // item is compared with equals.
        if (item.getFieldType() == FieldType.BOOLEAN) {
            return true;
        }
        return Intrinsics.areEqual(item, oldItem);
    }
}
