/*
 * Tells the MVP library how to inject a presenter into a RecognitionLanguagesFragment:
 * getPresenterFields supplies one field descriptor, whose getPresenter asks the fragment to build
 * the presenter and whose setPresenter writes it back into the fragment's presenter field.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ActivityPresenterBinder extends PresenterBinder<RecognitionLanguagesFragment> {
    public class PresenterField extends BasePresenterField<RecognitionLanguagesFragment> {
        public PresenterField() {
            // Registers a local presenter field named "presenter" of type
            // LanguagesPresenter with no tag.
            super("presenter", SymbolBinding.LOCAL, null, LanguagesPresenter.class);
        }

        @Override
        public void setPresenter(RecognitionLanguagesFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter class declared in the constructor; a presenter of
            // any other type would throw ClassCastException here.
            target.presenter = (LanguagesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(RecognitionLanguagesFragment delegated) {
            return delegated.createPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RecognitionLanguagesFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RecognitionLanguagesFragment>> presenterFields = new ArrayList<>();
        presenterFields.add(new ActivityPresenterBinder.PresenterField());
        return presenterFields;
    }
}
