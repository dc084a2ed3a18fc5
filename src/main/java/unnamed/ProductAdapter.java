/*
 * RecyclerView-style list adapter whose view holders come from ProductViewHolder.Companion.create,
 * which receives the shared StoreCallbacks. The selected position lives in a static field shared
 * by every instance. Companion.getSelectedPosition reads that field through
 * access$getSelectedPosition$cp, and setSelectedPosition updates it. Binding is done by the
 * onBindViewHolder function handed to the base adapter.
 */
package unnamed;

import android.view.ViewGroup;

public final class ProductAdapter <T, VH extends ProductViewHolder>extends ListAdapterBase<T, ProductViewHolder> {
    public final StoreCallbacks callback;
    /**
     * Static, so all adapters share one selection; it starts at 1, not 0.
     */
    public static int selectedPosition = 1;

    public static final ProductAdapter.Companion Companion = new ProductAdapter.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        public final int getSelectedPosition() {
            return ProductAdapter.access$getSelectedPosition$cp();
        }


        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final int access$getSelectedPosition$cp() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int value) {
        // -1 is ignored, so the stored selection cannot be set to -1. The data-changed notice is
        // sent before the new value is stored.
        if (value != -1) {
            this.notifyDataSetChanged();
            selectedPosition = value;
        }

    }



    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ProductViewHolder.Companion.create(parent, viewType, this.callback);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so create receives the position as viewType.
        return position;
    }


    public ProductAdapter(Function3<? super ProductViewHolder, ? super Integer, ? super T, Unit> onBindViewHolder, StoreCallbacks callback) {
        super(onBindViewHolder);
        Intrinsics.checkNotNullParameter(onBindViewHolder, "onBindViewHolder");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }


}
