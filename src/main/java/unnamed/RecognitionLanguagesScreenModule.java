/*
 * Registers a languages presenter and the screen's params type with the inherited registry, giving
 * the params object to the second.
 */
package unnamed;

public final class RecognitionLanguagesScreenModule extends ObserverRegistry {
    public RecognitionLanguagesScreenModule(RecognitionLanguagesScreenParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.createObserver(LanguagesPresenter.class);
        // The object created for the params class receives the non-null params value.
        this.createObserver(RecognitionLanguagesScreenParams.class).setParams(params);
    }
}
