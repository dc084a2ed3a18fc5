/*
 * Pushes each state assigned to the presenter's delegated property to its view, so assigning the
 * state is all it takes to redraw the screen.
 */
package unnamed;

/**
 * State delegate of LanguagesPresenter: each new state is shown by the view.
 */
public final class LanguagesStateProperty extends ObservableProperty<RecognitionLanguagesViewState> {
    public final Object initialValue;
    public final LanguagesPresenter presenter;

    public LanguagesStateProperty(Object obj, RecognitionLanguagesViewState initialValue, LanguagesPresenter presenter) {
        super(initialValue);
        this.initialValue = obj;
        this.presenter = presenter;
    }

    @Override
    public void afterChange(KProperty<?> property, RecognitionLanguagesViewState oldValue, RecognitionLanguagesViewState newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The view state is looked up on every change rather than kept. The old value is not
        // compared, so an equal state is shown again.
        this.presenter.getViewState().showResult(newValue);
    }
}
