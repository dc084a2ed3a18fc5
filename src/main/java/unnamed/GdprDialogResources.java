/*
 * Supplies the texts, header images and primary colour used by the GDPR screens, served through
 * ListItemData getters that each delegate to one resource-reading method. Every call reads its
 * resource again through the stored context. HTML strings are parsed with Html.fromHtml. The
 * plain-String getters call toString on the parsed text, so tags are removed and only the visible
 * text remains. The action callbacks are stored and returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;

import com.mitavik.mobile.bcr.lite.R;

public final class GdprDialogResources implements ListItemData {
  public final Context context;
  public final ActivityCallbacks action;

  /**
   * Both arguments must be non-null; the constructor only stores them.
   */
  public GdprDialogResources(Context context, ActivityCallbacks action) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(action, "action");
    this.context = context;
    this.action = action;
  }

  // The GDPR screens read the configuration under ListItemData's names.
  @Override
  public ActivityCallbacks getAction() {
    return action;
  }

  /**
   * The Spanned slots map as follows: title is the EULA and privacy-policy checkbox text, summary
   * is the analytics checkbox text, and description is the analytics description.
   */
  @Override
  public Spanned getTitleHtml() {
    return getEulaPrivacyCheckboxText();
  }

  @Override
  public Spanned getSummaryHtml() {
    return getAnalyticsCheckboxText();
  }

  @Override
  public Spanned getDescriptionHtml() {
    return getPermitAnalyticsDescription();
  }

  /**
   * The plain-text slots map as follows: title is the analytics title, subtitle is the ads title,
   * and description is the ads description.
   */
  @Override
  public String getTitle() {
    return getPermitAnalyticsTitle();
  }

  @Override
  public String getSubtitle() {
    return getPermitAdsTitle();
  }

  @Override
  public String getDescription() {
    return getPermitAdsDescription();
  }

  /**
   * The icon is the analytics header and the badge icon is the push-notifications header;
   * ContextCompat.getDrawable may return null.
   */
  @Override
  public Drawable getIcon() {
    return getAnalyticsHeader();
  }

  @Override
  public Drawable getBadgeIcon() {
    return getPushNotificationsHeader();
  }

  @Override
  public ColorStateList getTextColor() {
    return getPrimaryColorStateList();
  }

  /** Every getter reads the resources anew, so there is nothing to reload. */
  @Override
  public void refresh() {
  }

  /** Nothing is held beyond the application context. */
  @Override
  public void dispose() {
  }

  public final Spanned getAnalyticsCheckboxText() {
    return getHtmlString(R.string.activity_gdpr_new_user_checkbox_analytics);
  }

  public final String getPermitAdsDescription() {
    return getHtmlString(R.string.gdpr_dialog_permit_ads_description).toString();
  }

  public final Drawable getPushNotificationsHeader() {
    return ContextCompat.getDrawable(context, R.mipmap.gdpr_dialog_push_notifications_header);
  }

  public final String getPermitAdsTitle() {
    return getHtmlString(R.string.gdpr_dialog_permit_ads_title).toString();
  }

  public final Spanned getPermitAnalyticsDescription() {
    return getHtmlString(R.string.gdpr_dialog_permit_analytics_description);
  }

  /**
   * attrId is a string resource id. An unknown id makes getString throw
   * Resources.NotFoundException.
   */
  public final Spanned getHtmlString(int attrId) {
    String text = context.getResources().getString(attrId);
    Spanned spanned = Html.fromHtml(text);
    Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(context.resources.getString(attrId))");
    return spanned;
  }

  public final Drawable getAnalyticsHeader() {
    return ContextCompat.getDrawable(context, R.mipmap.gdpr_dialog_analytic_header);
  }

  public final String getPermitAnalyticsTitle() {
    return getHtmlString(R.string.gdpr_dialog_permit_analytics_title).toString();
  }

  public final Spanned getEulaPrivacyCheckboxText() {
    return getHtmlString(R.string.activity_gdpr_new_user_checkbox_eula_and_privacy_policy);
  }

  public final ColorStateList getPrimaryColorStateList() {
    return ContextColors.getColorStateList(context, com.mitavik.mobile.bcr.lite.R.color.color_primary);
  }
}
