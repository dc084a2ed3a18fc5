/*
 * Asks the billing controller's service to query purchases, passing the numeric code of
 * GET_PURCHASES.
 */
package unnamed;

public class GetPurchasesAction implements PurchaseAction {

    public final BillingController controller;

    public GetPurchasesAction(BillingController controller) {
        this.controller = controller;
    }

    @Override
    public void perform() {
        // The service is fetched from the controller on every perform and is not cached.
        Service service = BillingController.getService(controller);
        service.queryPurchases(BillingCommand.GET_PURCHASES.getCode());
    }
}
