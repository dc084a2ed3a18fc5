/*
 * Reacts to state updates for a PreferenceStore. A Loading state triggers its sign-in check, and
 * any other state hides the progress indicator of its view state.
 */
package unnamed;

public final class EventConsumer2<T> implements ItemConsumer<StateHolder.State> {
    public final PreferenceStore owner;

    public EventConsumer2(PreferenceStore preferenceStore) {
        this.owner = preferenceStore;
    }

    @Override
    public final void accept(StateHolder.State state) {
        if (state instanceof StateHolder.State.Loading) {
            PreferenceStore.access$checkSignIn(this.owner);
        } else {
            this.owner.getViewState().hideProgress();
        }
    }
}
