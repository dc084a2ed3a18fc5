package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Supplies the GDPR dialog's strings, header images and primary color, all resolved through the
 * one context passed in.
 */
public final class GdprDialogResources {
  public final Context context;

  public GdprDialogResources(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  public final Spanned getAnalyticsCheckboxText() {
    return getHtmlString(R.string.activity_gdpr_new_user_checkbox_analytics);
  }

  /**
   * toString() drops the HTML spans, leaving plain text for places that take only a String.
   */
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
   * Every string resource goes through Html.fromHtml, so markup in it is rendered and never shown
   * as raw tags.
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
    // The color_primary resource is resolved as a state list, so the color can change with view
    // states such as checked or disabled.
    return ContextCompat.getColorStateList(context, com.mitavik.mobile.bcr.lite.R.color.color_primary);
  }
}
