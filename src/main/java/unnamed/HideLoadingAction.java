/*
 * A no-argument callback that holds one presenter. Each invoke calls the presenter's hideLoading
 * through access$hideLoading and returns Unit.
 */
package unnamed;

/**
 * Hides the presenter's loading indicator.
 */
public final class HideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final PromocodePresenter presenter;

    public HideLoadingAction(PromocodePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke() {
        PromocodePresenter.access$hideLoading(presenter);
        return Unit.INSTANCE;
    }
}
