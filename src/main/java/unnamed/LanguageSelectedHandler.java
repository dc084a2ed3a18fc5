/*
 * Forwards a language chosen through a one-argument function callback to the fragment's presenter,
 * returning Unit to fit the function type.
 */
package unnamed;

public final class LanguageSelectedHandler extends Lambda implements Function1 {
    public final RecognitionLanguagesFragment fragment;

    public LanguageSelectedHandler(RecognitionLanguagesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object language) {
        // An argument that is not an OcrLanguage throws ClassCastException here.
        this.onLanguageSelected((OcrLanguage) language);
        return Unit.INSTANCE;
    }

    public final void onLanguageSelected(OcrLanguage bcrLanguage) {
        LanguagesPresenter presenter = this.fragment.getPresenter();
        presenter.selectLanguage(bcrLanguage);
    }
}
