/*
 * Keeps the recognition-language view state in a delegated property and drives it through
 * LanguageActions. onFirstViewAttach builds the first state from the interactor's items, checked
 * items and defaults. selectLanguage toggles one language and mirrors its checked flag back to the
 * interactor. saveLanguages compares the current choice with the defaults read at attach, reports
 * a change to analytics, and then exits, returning a result when params ask for one. onDestroy
 * reports the onboarding choices only in that result mode.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Presenter for choosing ocr languages.
 */
@InjectViewState
public final class LanguagesPresenter extends MvpPresenter<ResultView> {

    public final AnalyticsInteractor analyticsInteractor;
    public final ItemRepository languageInteractor;
    public final ScreenNavigator3 router;
    /**
     * Tells whether this screen was opened to return a result; load, save and destroy all branch
     * on it.
     */
    public final RecognitionLanguagesScreenParams params;
    public final ObservableProperty stateDelegate;
    /**
     * Defaults captured in onFirstViewAttach; they are the baseline saveLanguages compares
     * against.
     */
    public List<? extends OcrLanguage> selectedLanguages;

    public LanguagesPresenter(
             AnalyticsInteractor analyticsInteractor, ItemRepository languageInteractor, ScreenNavigator3 router,
             RecognitionLanguagesScreenParams params) {

        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        Intrinsics.checkNotNullParameter(languageInteractor, "languageInteractor");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(params, "params");
        this.analyticsInteractor = analyticsInteractor;
        this.languageInteractor = languageInteractor;
        this.router = router;
        this.params = params;
        Delegates delegates = Delegates.INSTANCE;
        RecognitionLanguagesViewState initialState = new RecognitionLanguagesViewState(null, null, 3, null);
        // Every read and write of the state goes through this property via getState5 and setState.
        this.stateDelegate = new LanguagesStateProperty(
                initialState,
                initialState,
                this);
        // Starts empty, so saveLanguages still has a baseline if it runs before attach.
        this.selectedLanguages = Collections2.emptyList();
    }

    public final List<OcrLanguage> loadLanguages() {
        // In result mode, English is checked in the interactor before the choice is read.
        if (params.getShouldDeliverResult())
            languageInteractor.setItemChecked(OcrLanguage.English, true);
        // The choice is read through withDefault with English and true; its kind then decides how
        // the list is built.
        Choice choice = getState5().getChoice().withDefault(OcrLanguage.English, true);

        List list;
        // A SingleChoice yields an empty list, an ItemChoice a one-element list of its selected
        // item, and a MultipleChoice its selected items as a list.
        if (choice instanceof Choice.SingleChoice) {
            list = Collections2.emptyList();

        } else if (choice instanceof Choice.ItemChoice) {
            list = CollectionUtils.listOf(((Choice.ItemChoice) choice).getSelectedItem());
        } else if (choice instanceof Choice.MultipleChoice) {
            list = StreamUtils.toList(((Choice.MultipleChoice) choice).getSelectedItems());
        } else {
            // Any other Choice subtype fails here rather than returning a wrong list.
            throw new NoWhenBranchMatchedException();

        }
        return list;
    }

    public final void saveLanguages() {
        List<OcrLanguage> languages = loadLanguages();
        // Order-insensitive and duplicate-insensitive: [English, German] against [German, English]
        // counts as unchanged, while adding French makes it changed.
        boolean languagesChanged = !(languages.containsAll(selectedLanguages) && selectedLanguages.containsAll(languages));

        // Settings switches are tracked only outside result mode, as comma-joined language codes.
        if (!params.getShouldDeliverResult() && languagesChanged) {
            String string = StreamUtils.joinToString(languages, ",", null, null, 0,
                    null, LanguageCodeMapper.instance, 30, null);
            analyticsInteractor.trackSettingsLanguagesSwitched(string);

        }

        if (params.getShouldDeliverResult()) {
            // A caller that asked for the result (the poor-quality screen, which recognizes the
            // card again) gets result code 2 and learns whether the languages changed.
            RecognizePickerScreen screen = new RecognizePickerScreen(languagesChanged);
            router.exitWithResult(2, screen);
        } else {
            router.exit();
        }
    }

    public final void onDataChanged(FirebaseScreenParameter parameter) {
        Intrinsics.checkNotNullParameter(parameter, "data");
        analyticsInteractor.trackRecognitionLanguagesScreen(parameter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only in result mode: logs the chosen language names together with the system-language
        // items from the current state.
        if (params.getShouldDeliverResult()) {
            String languages = StreamUtils.joinToString(loadLanguages(), ",", null, null, 0,
                    null, LanguageNameMapper.instance, 30, null);
            Iterable items = getState5().getItems();
            Collection systemItems = new ArrayList<>();
            // Keeps just the SystemLanguage entries; other item kinds are dropped before joining.
            for (Object item : items) {
                if (item instanceof RecognitionLanguagesViewState.LanguageItem.SystemLanguage) {
                    systemItems.add(item);
                }
            }
            String systemLanguages = StreamUtils.joinToString(systemItems, ",", null, null, 0,
                    null, SystemLanguageMapper.instance, 30, null);
            analyticsInteractor.trackOnboardingLanguagesSwitched(systemLanguages, languages);

        }
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Captured before the state is built, so saveLanguages can later detect a change.
        selectedLanguages = languageInteractor.getDefaultItems();
        RecognitionLanguagesViewState initialState = getState5();
        Function1 action = LanguageActions.INSTANCE.initialize(
                languageInteractor.getItems(), languageInteractor.getCheckedItems(), this.selectedLanguages);
        // Each action is a function from old state to new state, and its result replaces the state
        // as a whole.
        RecognitionLanguagesViewState it = (RecognitionLanguagesViewState) action.invoke(initialState);
        setState(it);

    }

    public final void selectLanguage(OcrLanguage language) {
        Intrinsics.checkNotNullParameter(language, "language");
        RecognitionLanguagesViewState initialState = getState5();
        Function1 action = LanguageActions.INSTANCE.toggleLanguage(language);
        RecognitionLanguagesViewState it = (RecognitionLanguagesViewState) action.invoke(initialState);
        setState(it);
        // Reads the state after the toggle, so the interactor gets the new flag: true if the
        // choice now contains the language.
        languageInteractor.setItemChecked(language, getState5().getChoice().contains(language));
    }

    public final RecognitionLanguagesViewState getState5() {
        // properties[0] describes the state property to the delegate and is filled by the static
        // initializer when the class loads.
        return (RecognitionLanguagesViewState) stateDelegate.getValue(this, properties[0]);
    }

    public final void setState(RecognitionLanguagesViewState state) {
        stateDelegate.setValue(this, properties[0], state);
    }

    public static final KProperty[] properties;
    static {
        String str = "getState()Lcom/mitavik/mobile/bcr/ui/presentation/language/RecognitionLanguagesViewState;";
        // Reflection reference to a property named state, handed to the delegate on every get and
        // set.
        MutablePropertyReference reference = new MutablePropertyReference(Reflection.getOrCreateKotlinClass(LanguagesPresenter.class), "state", str);
        Reflection.mutableProperty1(reference);
        properties = new KProperty[]{reference};
    }

}
