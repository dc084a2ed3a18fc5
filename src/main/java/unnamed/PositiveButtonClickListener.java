/*
 * Forwards an OK click to submit on the presenter that the given DialogShowListener holds; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

/**
 * The OK button of an {@link EditTextDialog}: submits the text; the dialog stays open until the
 * host dismisses it.
 */
public class PositiveButtonClickListener implements View.OnClickListener {
    public final DialogShowListener owner;

    public PositiveButtonClickListener(DialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.presenter.submit();
    }
}
