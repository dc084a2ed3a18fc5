/*
 * Wraps Presenter.doOnImageCaptured as a one-argument function reference, so a captured image
 * result maps to an Observable of ViewState reducers. getName, getOwner and getSignature describe
 * that target for reflection.
 */
package unnamed;

public final class ImageCaptureFunction extends FunctionReference implements Function1<ImageCaptureScenario.Result, Observable<Function1<ViewState, ViewState>>> {
    @Override
    public final Observable<Function1<ViewState, ViewState>> invoke(ImageCaptureScenario.Result result) {
        Intrinsics.checkParameterIsNotNull(result, "p1");
        return Presenter.access$doOnImageCaptured((Presenter) this.receiver, result);
    }

    public ImageCaptureFunction(Presenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "doOnImageCaptured";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Presenter.class);
    }

    @Override
    public final String getSignature() {
        return "doOnImageCaptured(Lcom/mitavik/mobile/uicomponents/scenario/ImageCaptureScenario$Result;)Lio/reactivex/Observable;";
    }
}
