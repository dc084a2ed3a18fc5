/*
 * Defines the data a list item exposes: plain and HTML text, icons, text color and an action, plus
 * refresh and dispose hooks.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spanned;

public interface ListItemData {
    ActivityCallbacks getAction();

    Drawable getBadgeIcon();

    String getDescription();

    Spanned getDescriptionHtml();

    Drawable getIcon();

    String getSubtitle();

    Spanned getSummaryHtml();

    ColorStateList getTextColor();

    String getTitle();

    Spanned getTitleHtml();

    void dispose();

    void refresh();
}
