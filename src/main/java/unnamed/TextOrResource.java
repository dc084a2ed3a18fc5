/*
 * Serializable holder for a display string that is found either in a text field or through an
 * Android string resource id, with an enabled flag and two optional extra texts. resolveText picks
 * the source.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;

public class TextOrResource implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized objects readable while the class stays
     * compatible.
     */
    public static final long serialVersionUID = 5737772711939739376L;
    public final boolean enabled;
    public final String primaryText;
    public final String secondaryText;
    public final String text;
    public final int resourceId;

    public TextOrResource(boolean enabled, int resourceId) {
        this(enabled, resourceId, null, null);
    }

    public TextOrResource(boolean enabled, int resourceId, String primaryText, String secondaryText) {
        this.enabled = enabled;
        this.resourceId = resourceId;
        // Both constructors leave text null, so resolveText always moves on to resourceId.
        this.text = null;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getSecondaryText() {
        return this.secondaryText;
    }

    public String getPrimaryText() {
        return this.primaryText;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns text when it is set, otherwise the resource string, or null when resourceId is -1.
     */
    public String resolveText(Context context) {
        if (this.text != null) {
            return this.text;
        }

        // -1 marks "no string resource"
        if (this.resourceId != -1) {
            return context.getString(resourceId);
        }

        return null;
    }

}
