/*
 * Wraps a PromocodeInteractor2 as a one-argument function: invoking it runs the interactor's
 * static promocode check on the given response and returns that same response. getName, getOwner
 * and getSignature describe the referenced method for reflection.
 */
package unnamed;

public final class ServerPromocodeReference extends FunctionReference implements Function1 {
    public ServerPromocodeReference(PromocodeInteractor2 interactor) {
        super(1, interactor);
    }

    @Override
    public final String getName() {
        return "getServerPromocode";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PromocodeInteractor2.class);
    }

    @Override
    public final String getSignature() {
        return "getServerPromocode(Lcom/mitavik/mobile/premium/interactor/promocode/server/PromocodePOJO;)Lcom/mitavik/mobile/premium/interactor/promocode/server/PromocodePOJO;";
    }

    @Override
    public Object invoke(Object o) {
        // The typed invoke already returns its argument, so returning promocode here gives the
        // same object; any argument that is not a PromoCodeResponse throws ClassCastException.
        PromoCodeResponse promocode = (PromoCodeResponse) o;
        invoke(promocode);
        return promocode;
    }

    public final PromoCodeResponse invoke(PromoCodeResponse promocode) {
        Intrinsics.checkParameterIsNotNull(promocode, "p1");
        PromocodeInteractor2.checkPromocodeStatic((PromocodeInteractor2) this.receiver, promocode);
        return promocode;
    }
}
