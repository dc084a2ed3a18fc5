/*
 * A zero-argument function that builds a new MvpDelegate bound to the held activity on every
 * invoke. Any caching of the delegate is left to the caller.
 */
package unnamed;

import com.arellomobile.mvp.MvpDelegate;

/**
 * Creates the MVP delegate of a preference activity on first use.
 */
public final class MvpDelegateInitializer extends Lambda implements Function0 {
    public final MvpPreferenceActivity activity;

    public MvpDelegateInitializer(MvpPreferenceActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new MvpDelegate<>(activity);
    }
}
