/*
 * Single source body that fetches product inventory: on each subscription it takes the primary
 * Checkout from LazyHolder and fetches with the interactor's inventory request, handing the
 * emitter to a ProductsCallback.
 */
package unnamed;

public final class InventoryEmitter<T> implements SingleOnSubscribe<Inventory.Products> {
    public final CheckoutInteractor interactor;

    public InventoryEmitter(CheckoutInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void subscribe(SingleEmitter2<Inventory.Products> singleEmitter) {
        Intrinsics.checkParameterIsNotNull(singleEmitter, "emitter");
        Checkout checkout = LazyHolder.instance.getPrimary();
        Intrinsics.checkExpressionValueIsNotNull(checkout, "checkout.makeInventory()");
        checkout.fetch(CheckoutInteractor.getInventoryRequest(this.interactor), new ProductsCallback(singleEmitter));
    }
}
