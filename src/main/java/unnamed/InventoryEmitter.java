package unnamed;

public final class InventoryEmitter<T> implements SingleOnSubscribe<Inventory> {
    public final CheckoutInteractor interactor;

    public InventoryEmitter(CheckoutInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Fetches the interactor's inventory request from the primary checkout. ProductsCallback
     * receives the emitter and signals the result.
     */
    @Override
    public final void subscribe(SingleEmitter2<Inventory> singleEmitter) {
        Intrinsics.checkParameterIsNotNull(singleEmitter, "emitter");
        Checkout checkout = Billing.INSTANCE.getPrimary().get();
        // Throws if the primary checkout returned null.
        Intrinsics.checkExpressionValueIsNotNull(checkout, "checkout.makeInventory()");
        checkout.fetch(CheckoutInteractor.getInventoryRequest(this.interactor), new ProductsCallback(singleEmitter));
    }
}
