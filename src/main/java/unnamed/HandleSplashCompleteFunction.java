/*
 * Wraps SplashController.handleSplashComplete as a zero-argument function reference. invoke calls
 * it on the controller held in receiver and returns Unit, and the name, owner class and signature
 * getters describe that method for reflection.
 */
package unnamed;

public final class HandleSplashCompleteFunction extends FunctionReference implements Function0 {
    @Override
    public Object invoke() {
        invokeHandleSplashComplete();
        return Unit.INSTANCE;
    }

    public final void invokeHandleSplashComplete() {
        SplashController.handleSplashComplete((SplashController) this.receiver);
    }

    public HandleSplashCompleteFunction(SplashController splashController) {
        super(0, splashController);
    }

    @Override
    public final String getName() {
        return "handleSplashComplete";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(SplashController.class);
    }

    @Override
    public final String getSignature() {
        return "handleSplashComplete()V";
    }
}
