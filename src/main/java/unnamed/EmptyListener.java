package unnamed;

/** A {@link ScopeListener} with empty implementations of each override. */
public class EmptyListener implements ScopeListener {
    /**
     * Both callbacks do nothing; subclasses override only what they need.
     */
    @Override
    public void onInstall(ServiceScope scope) {
    }

    @Override
    public void onStart() {
    }
}
