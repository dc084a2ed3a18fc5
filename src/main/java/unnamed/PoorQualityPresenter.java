/*
 * Moxy presenter for the poor-quality alert. It keeps one PoorQualityViewState and pushes every
 * change through setState, so the view always shows the last stored state. On first attach it
 * picks the reason from params and the default OCR languages. onRetakeClick waits for the
 * languages screen's result through a router handler and then asks the view to restart
 * recognition. That handler is removed either when the result arrives or when the presenter is
 * destroyed.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

/**
 * Presenter of the poor-quality alert: tells the reason (no text found, maybe wrong languages) and
 * lets the user change the recognition languages, after which the card is recognized again.
 */
@InjectViewState
public final class PoorQualityPresenter extends MvpPresenter<PoorQualityView> {
    /** The result code that the languages screen exits with. */
    public static final int LANGUAGES_RESULT = 2;
    public final PoorQualityParams params;
    public final ItemRepository languageInteractor;
    public final ScreenNavigator3 router;
    public PoorQualityViewState state = new PoorQualityViewState();

    public PoorQualityPresenter(PoorQualityParams params, ItemRepository languageInteractor, ScreenNavigator3 router) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(languageInteractor, "languageInteractor");
        Intrinsics.checkNotNullParameter(router, "router");
        this.params = params;
        this.languageInteractor = languageInteractor;
        this.router = router;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Not bad quality means no text was found, which gives EmptyReason. Bad quality with no
        // default languages gives DefaultReason. Otherwise, two default languages, for example,
        // give a state that names both as possibly wrong.
        if (!params.isBadQuality()) {
            setState(state.withReason(PoorQualityViewState.Reason.EmptyReason.instance));
        } else {
            List<OcrLanguage> languages = languageInteractor.getDefaultItems();
            if (languages.isEmpty()) {
                setState(state.withReason(PoorQualityViewState.Reason.DefaultReason.instance));
            } else {
                setState(new WrongLanguagesFunction(this).invoke(languages).invoke(state));
            }
        }
    }

    /**
     * Returns a transform rather than a state, so it can be applied later to whatever state is
     * current. Only the reason changes, and the languages list is captured as given.
     */
    public final Function1<PoorQualityViewState, PoorQualityViewState> onMaybeWrongLanguages(final List<? extends OcrLanguage> languages) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        return new Function1<PoorQualityViewState, PoorQualityViewState>() {
            @Override
            public PoorQualityViewState invoke(PoorQualityViewState current) {
                return current.withReason(new PoorQualityViewState.Reason.MaybeWrongLanguages(languages));
            }
        };
    }

    /**
     * Opens the languages screen; once it hands back the chosen languages, the card is recognized
     * again with them.
     */
    public final void onRetakeClick() {
        router.registerHandler(LANGUAGES_RESULT, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                // Unregistered on the first result, so a later result under the same code no
                // longer restarts recognition.
                router.unregisterHandler(LANGUAGES_RESULT);
                getViewState().restartRecognition();
            }
        });
        // The handler is registered before navigating, so the result can never arrive with no
        // handler in place.
        router.navigateWithArgument("RECOGNITION_LANGUAGES", new RecognitionLanguagesScreenParams(false, true));
    }

    public final void setState(PoorQualityViewState state) {
        this.state = state;
        // The state is stored before it is shown, so the state field always holds what the view
        // last displayed.
        getViewState().showViewState(state);
    }

    @Override
    public void onDestroy() {
        // Clears a handler left behind when the languages screen never returned a result, so the
        // router does not call into a destroyed presenter.
        router.unregisterHandler(LANGUAGES_RESULT);
        super.onDestroy();
    }
}
