package unnamed;

public final class ViewStateRunnable implements EventSource {
    @Override
    public final void run() {
        // Resets the holder's view state to zero when run.
        view.getViewState().setState(0);
    }

    public final ViewStateHolder view;

    public ViewStateRunnable(ViewStateHolder holder) {
        view = holder;
    }
}
