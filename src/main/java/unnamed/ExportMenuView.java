/*
 * Receives the request code of the progress dialog whose cancel button was pressed.
 */
package unnamed;

/**
 * A screen that shows ProgressDialogFragment: told the dialog's request code when its cancel
 * button is pressed.
 */
public interface ExportMenuView {
    void onCancelClick(int dialogId);
}
