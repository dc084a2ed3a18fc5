/*
 * Tells the presenter framework how to supply SettingsActivity's presenter. getPresenterFields
 * lists one field descriptor, which creates the presenter through the activity's createPresenter
 * and writes the framework's instance back into the activity's presenter field.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterBinder extends PresenterBinder<SettingsActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SettingsActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SettingsActivity>> list = new ArrayList<>();

        list.add(new PresenterField());

        return list;
    }

    public class PresenterField extends BasePresenterField<SettingsActivity> {
        public PresenterField() {
            // Describes the field named presenter, with LOCAL binding, a null third argument and
            // SettingsPresenter as its type.
            super("presenter", SymbolBinding.LOCAL, null, SettingsPresenter.class);
        }

        @Override
        public MvpPresenter<?> getPresenter(SettingsActivity object) {
            return object.createPresenter();
        }

        @Override
        public void setPresenter(SettingsActivity object, MvpPresenter presenter) {
            object.presenter = (SettingsPresenter) presenter;
        }
    }
}
