/*
 * Adapts a no-argument callback to an Android click listener, and the clicked view is ignored.
 */
package unnamed;

import android.view.View;

/**
 * Invokes the given callback, if any, on click.
 */
public final class CallbackClickListener implements View.OnClickListener {

    public final Function0 presenter;

    public CallbackClickListener(Function0 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // A null callback makes clicks do nothing instead of throwing.
        if (presenter != null) {
            presenter.invoke();
        }
    }
}
