/*
 * Reduces Moxy's PresenterField to two abstract methods: bind forwards to setPresenter and
 * providePresenter forwards to getPresenter, so subclasses implement only those two.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * A presenter field of a binder: setPresenter stores the presenter in the target's field,
 * getPresenter builds it.
 */
public abstract class BasePresenterField<PresentersContainer> extends PresenterField<PresentersContainer> {
    public BasePresenterField(String tag, SymbolBinding type, String presenterId, Class<? extends MvpPresenter<?>> presenterClass) {
        // The PresenterType is picked by the SymbolBinding constant's name; a name with no
        // matching PresenterType constant makes valueOf throw IllegalArgumentException.
        super(tag, PresenterType.valueOf(type.name()), presenterId, presenterClass);
    }

    public abstract void setPresenter(PresentersContainer target, MvpPresenter presenter);

    public abstract MvpPresenter<?> getPresenter(PresentersContainer delegated);

    @Override
    public void bind(PresentersContainer target, MvpPresenter presenter) {
        setPresenter(target, presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(PresentersContainer delegated) {
        return getPresenter(delegated);
    }
}
