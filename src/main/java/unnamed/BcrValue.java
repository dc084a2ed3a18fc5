/*
 * Holds either literal text or a string resource id. getText prefers the resource whenever textRes
 * is non-zero, so a value built with both shows the resource.
 */
package unnamed;

import android.content.Context;

/**
 * A value shown in the CRM field mapping: a text or a string resource. The kinds of mapped card
 * fields extend it.
 */
public class BcrValue {
    public final String text;
    public final int textRes;

    /**
     * With neither text nor resource set, getText returns null.
     */
    public BcrValue() {
        this(null, 0);
    }

    public BcrValue(String text) {
        this(text, 0);
    }

    public BcrValue(int textRes) {
        this(null, textRes);
    }

    public BcrValue(String text, int textRes) {
        this.text = text;
        this.textRes = textRes;
    }

    public String getText(Context context) {
        return textRes != 0 ? context.getString(textRes) : text;
    }
}
