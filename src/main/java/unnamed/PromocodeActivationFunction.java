/*
 * Function reference that takes a PromoCodeResponse, activates it on the PromocodeInteractor2 held
 * as receiver, and returns Unit. getName, getOwner and getSignature describe the referenced method
 * for reflection.
 */
package unnamed;

public final class PromocodeActivationFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object obj) {
        activatePromocode((PromoCodeResponse) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "activatePromocodeRequest";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PromocodeInteractor2.class);
    }

    @Override
    public final String getSignature() {
        return "activatePromocodeRequest(Lcom/mitavik/mobile/premium/interactor/promocode/server/PromocodePOJO;)V";
    }


    public final void activatePromocode(PromoCodeResponse promo) {
        // A null argument throws, reported under the parameter name "p1".
        Intrinsics.checkParameterIsNotNull(promo, "p1");
        // receiver is the interactor given to the constructor, which also declares an arity of 1.
        PromocodeInteractor2.activatePromocodeStatic((PromocodeInteractor2) this.receiver, promo);
    }

    public PromocodeActivationFunction(PromocodeInteractor2 promocodeInteractor) {
        super(1, promocodeInteractor);
    }
}
