package unnamed;

/**
 * BooleanStateSource whose lifecycle callbacks all do nothing.
 */
public class EmptyLifecycleObserver implements BooleanStateSource {

    @Override
    public void onStart() {
        // do nothing, it is empty observer
    }

    @Override
    public void onStop() {
        // do nothing, it is empty observer
    }

    @Override
    public void onDestroy() {
        // do nothing, it is empty observer
    }
}
