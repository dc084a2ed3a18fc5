/*
 * Dialog click handler that reports a choice to the owner's callback: it passes the owner's tag,
 * the clicked position, the adapter item at that position and the state of the save-choice
 * checkbox.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.mitavik.mobile.bcr.lite.R;

public class SaveChoiceClickListener implements DialogInterface.OnClickListener
{

    public final SaveChoiceOwner owner;
    public final SaveChoiceAdapter adapter;

    public SaveChoiceClickListener(SaveChoiceOwner owner, SaveChoiceAdapter adapter)
    {
        super();
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The dialog must be a Dialog whose layout holds check_save_choice, or the cast or
        // isChecked fails.
        final CheckBox saveChoice = (CheckBox)((Dialog)dialog).findViewById(R.id.check_save_choice);
        // Nothing is reported when the owner has no callback.
        if (SaveChoiceOwner.getCallback(owner) != null) {
            SaveChoiceOwner.getCallback(owner).onSaveChoice(owner.getTag(), which, adapter.getItem(which),
                    saveChoice.isChecked());
        }
    }
}
