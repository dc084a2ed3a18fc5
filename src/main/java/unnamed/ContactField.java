/*
 * Plain value holder for one editable field; its label is resolved against whatever context the
 * caller passes.
 */
package unnamed;

import android.content.Context;

/**
 * One editable field of a contact entry: the data key it is stored under, its label and the input
 * type of its editor. Optional fields stay hidden until the user adds them.
 */
public final class ContactField implements SendOption {
    public final String key;
    public final int labelRes;
    public final int inputType;
    public final boolean optional;

    public ContactField(String key, int labelRes, int inputType) {
        // The three-argument form makes the field optional.
        this(key, labelRes, inputType, true);
    }

    public ContactField(String key, int labelRes, int inputType, boolean optional) {
        this.key = key;
        this.labelRes = labelRes;
        this.inputType = inputType;
        this.optional = optional;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(labelRes);
    }

    public int getInputType() {
        return inputType;
    }

    public boolean isRequired() {
        // Required exactly when the field was not built as optional, so the three-argument
        // constructor gives false.
        return !optional;
    }
}
