/*
 * Tells the MVP library about MigrationActivity's one presenter field. getPresenterFields returns
 * a single PresenterField. Its providePresenter asks the activity for the MigrationComponent, and
 * its bind writes the presenter into activity.presenter.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the migration screen's "presenter" field to the MigrationComponent that the screen
 * provides.
 */
public class MigrationActivityPresenterBinder extends PresenterBinder<MigrationActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<MigrationActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<MigrationActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new PresenterField());
        return presenterBinders;
    }

    public class PresenterField extends com.arellomobile.mvp.presenter.PresenterField<MigrationActivity> {

        public PresenterField() {
            // The arguments give the field name, the LOCAL presenter type, no tag and the
            // presenter class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, MigrationComponent.class);
        }

        @Override
        public void bind(MigrationActivity activity, MvpPresenter presenter) {
            // The cast fails with a ClassCastException if a presenter of another class is passed
            // in.
            activity.presenter = (MigrationComponent) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MigrationActivity activity) {
            return activity.providePresenter();
        }
    }
}
