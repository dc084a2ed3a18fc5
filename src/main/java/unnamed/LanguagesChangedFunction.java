/*
 * Adapts LanguageController.onRecognitionLanguagesChanged into a one-argument function object.
 * invoke passes the language list to the controller held as receiver and returns the screen-state
 * transform it produces. getName, getOwner and getSignature report fixed metadata that names that
 * method and its owner class.
 */
package unnamed;

import java.util.List;

public final class LanguagesChangedFunction extends FunctionRef implements Transform<List<? extends OcrLanguage>, Transform<? super ScreenState, ? extends ScreenState>> {
    @Override
    public final Transform<ScreenState, ScreenState> invoke(List<? extends OcrLanguage> list) {
        // A null list fails here before it reaches the controller.
        NullChecks.checkParameterIsNotNull(list, "p1");
        return ((LanguageController) this.receiver).onRecognitionLanguagesChanged(list);
    }

    public LanguagesChangedFunction(LanguageController languageController) {
        super(1, languageController);
    }

    @Override
    public final String getName() {
        return "onRecognitionLanguagesChanged";
    }

    @Override
    public final DeclarationOwner getOwner() {
        return ClassLookup.getOrCreateClass(LanguageController.class);
    }

    @Override
    public final String getSignature() {
        return "onRecognitionLanguagesChanged(Ljava/util/List;)Lkotlin/jvm/functions/Function1;";
    }
}
