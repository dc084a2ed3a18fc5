/*
 * Immutable value pairing a stored type code with a label resource.
 */
package unnamed;

import android.content.Context;

/**
 * One type of a contact kind (work, home, mobile...): the code stored in the kind's type column
 * and its label.
 */
public final class ContactType implements EntryType, SendOption {
    public final int id;
    public final int labelRes;

    public ContactType(int id, int labelRes) {
        this.id = id;
        this.labelRes = labelRes;
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        // Returns the same id as getId.
        return id;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(labelRes);
    }
}
