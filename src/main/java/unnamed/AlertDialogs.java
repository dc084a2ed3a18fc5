/*
 * Collects dialog settings in a builder and packs them into an AlertDialogFragment's arguments.
 * The builder keeps two bundles: display arguments (type, title, message, button texts and cancel
 * flags) and caller extras. build nests the extras under "extras" so that the fragment can return
 * them in the result intent.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Builds the alert dialogs of the migration screens. The dialog type is the request code under
 * which the pressed button comes back to the host's onActivityResult.
 */
public final class AlertDialogs {

    public static final class Builder {
        public final Bundle arguments = new Bundle();
        public final Bundle extras = new Bundle();

        /**
         * Both cancel flags default to true, so a dialog can be dismissed by the back press or by
         * an outside touch unless a caller turns that off.
         */
        public Builder() {
            arguments.putBoolean("cancelable", true);
            arguments.putBoolean("canceled_on_touch_outside", true);
        }

        public Builder setDialogType(int type) {
            arguments.putInt("type", type);
            return this;
        }

        /**
         * Alias of setDialogType; both write the same "type" key.
         */
        public Builder setType(int type) {
            return setDialogType(type);
        }

        public Builder setCancelable(boolean cancelable) {
            arguments.putBoolean("cancelable", cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            arguments.putBoolean("canceled_on_touch_outside", canceled);
            return this;
        }

        /**
         * These setters take string resource ids. Leaving one unset, or passing 0, hides that part
         * of the dialog.
         */
        public Builder setTitle(int title) {
            arguments.putInt("title", title);
            return this;
        }

        public Builder setMessage(int message) {
            arguments.putInt("message", message);
            return this;
        }

        public Builder setPositiveButton(int text) {
            arguments.putInt("positive", text);
            return this;
        }

        public Builder setNegativeButton(int text) {
            arguments.putInt("negative", text);
            return this;
        }

        /**
         * Extras come back in the result intent.
         */
        public Builder putSerializable(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();
            // The arguments are copied before the extras are added, so the builder's own arguments
            // bundle never holds the "extras" key.
            Bundle args = new Bundle(arguments);
            args.putBundle("extras", extras);
            fragment.setArguments(args);
            // Cancelable is a fragment property rather than a dialog one, so it is applied here
            // and not in onCreateDialog.
            fragment.setCancelable(arguments.getBoolean("cancelable"));
            return fragment;
        }
    }
}
