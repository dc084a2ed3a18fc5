/*
 * PreferenceActivity base that forwards its lifecycle to a lazily obtained MvpDelegate. onCreate
 * creates it, onStart and onResume attach it, and onStop and onSaveInstanceState detach it.
 * onDestroy always destroys the view, but destroys the delegate itself only when the activity is
 * finishing.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.arellomobile.mvp.MvpDelegate;

public abstract class MvpPreferenceActivity extends PreferenceActivity {
    public final Lazy delegate = LazyKt.for_(new MvpDelegateInitializer(this));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called after super.onCreate, with the saved bundle, so the delegate can restore its
        // state.
        this.getMvpDelegate().onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getMvpDelegate().onDestroyView();
        // On a recreation such as rotation the activity is not finishing, so only the view is torn
        // down and the full onDestroy is skipped.
        if (this.isFinishing()) {
            this.getMvpDelegate().onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.byte_((Object)bundle, "outState");
        super.onSaveInstanceState(bundle);
        this.getMvpDelegate().onSaveInstanceState(bundle);
        // Detaches after the state is saved; onStart or onResume attach again.
        this.getMvpDelegate().onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.getMvpDelegate().onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getMvpDelegate().onDetach();
    }

    public final MvpDelegate<? extends MvpPreferenceActivity> getMvpDelegate() {
        return (MvpDelegate) this.delegate.getValue();
    }
}
