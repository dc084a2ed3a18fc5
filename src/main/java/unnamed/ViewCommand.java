package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * Класс для хранения команды с параметрами для View
 *
 * @param <View> тип View, к которой применяется данная Команда
 */
abstract public class ViewCommand<View extends MvpView> {
    /**
     * Both fields are final and set only in the constructor, so a command keeps its tag and
     * presenter class for life.
     */
    public final String tag;
    public final Class<? extends PresenterBase> presenterClass;

    public ViewCommand(final String tag, final Class<? extends PresenterBase> presenterClass) {
        this.tag = tag;
        this.presenterClass = presenterClass;
    }

    /**
     * Применяет команду к View.
     *
     * @param viewImplementation View, к которой применяется команда
     */
    abstract public void bindView(View viewImplementation);

    /**
     * @return the presenter class
     */
    public Class<? extends PresenterBase> getPresenterClass() {
        return this.presenterClass;
    }
}
