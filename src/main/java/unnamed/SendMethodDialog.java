/*
 * Builds its list from options stored in the fragment arguments, which the platform keeps when it
 * re-creates the dialog. The choice or the cancel is reported to the hosting activity only when
 * that activity implements Listener; otherwise it is dropped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A titled list of options to choose one from; the choice and the cancel reach the activity when
 * it is a {@link Listener}.
 */
public class SendMethodDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private static final String ARG_TITLE = "title";
    private static final String ARG_ITEMS = "items";

    public interface Listener {
        void onItemChosen(DialogFragment fragment, int position, Object item);

        /** Cancelling closes the list and does nothing else unless the listener says so. */
        default void onChoiceCancelled(DialogFragment fragment) {
        }
    }

    public SendOption[] items;

    /** The options are kept in the arguments, so each must be Serializable. */
    public static SendMethodDialog newInstance(Activity activity, int titleId, SendOption[] items) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleId);
        args.putSerializable(ARG_ITEMS, (Serializable) items);
        SendMethodDialog dialog = new SendMethodDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Object[] saved = (Object[]) getArguments().getSerializable(ARG_ITEMS);
        // The array read back from the Bundle may be a plain Object[], so it is copied into a new
        // SendOption[] rather than cast.
        items = Arrays.copyOf(saved, saved.length, SendOption[].class);
        return DialogFactory.createDialogFromResource(getActivity().getLayoutInflater(), Arrays.asList(items), this,
                getArguments().getInt(ARG_TITLE));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the list closes even when the activity is not a Listener.
        dismiss();
        // which is the index of the tapped row in items, so the listener gets both the position
        // and its option.
        if (getActivity() instanceof Listener) {
            ((Listener) getActivity()).onItemChosen(this, which, items[which]);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The default cancel handling runs before the listener is told.
        super.onCancel(dialog);
        if (getActivity() instanceof Listener) {
            ((Listener) getActivity()).onChoiceCancelled(this);
        }
    }
}
