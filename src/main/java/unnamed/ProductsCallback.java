/*
 * Inventory callback that passes the loaded products, required to be non-null, to a single emitter
 * as its success value.
 */
package unnamed;

public final class ProductsCallback implements Inventory.Callback {
    public final SingleEmitter2 callback;

    public ProductsCallback(SingleEmitter2 singleEmitter) {
        this.callback = singleEmitter;
    }

    @Override
    public final void onLoaded(Inventory.Products products) {
        Intrinsics.checkParameterIsNotNull(products, "products");
        this.callback.onSuccess(products);
    }
}
