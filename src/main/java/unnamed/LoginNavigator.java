/*
 * Opens the login and registration web pages in a browser. getSecondary and getPrimary return
 * Completables whose action runs only when subscribed, through ActionRunner2 and SubscribeTask,
 * each given this navigator. openInBrowser appends the client id, scope, response type, UI
 * language and redirect URI to the given link and starts a VIEW intent with the result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public final class LoginNavigator implements ValueProvider2 {
   public final Context context;
   public final NavigationLinks links;
   public final RedirectLink redirectLink;
   public final LoginData loginData;

   public LoginNavigator(Context context, NavigationLinks links, RedirectLink redirectLink, LoginData loginData) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(links, "links");
      Intrinsics.checkNotNullParameter(redirectLink, "redirectLink");
      Intrinsics.checkNotNullParameter(loginData, "loginData");
      this.context = context;
      this.links = links;
      this.redirectLink = redirectLink;
      this.loginData = loginData;
   }

   public static final NavigationLinks getLinks(LoginNavigator navigator) {
      return navigator.links;
   }

   public final String getLocale() {
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
      // Only a default locale whose country is RU yields "ru-RU"; every other country yields
      // "en-US".
      return Intrinsics.areEqual(locale.getCountry(), "RU") ? "ru-RU" : "en-US";
   }

   @Override
   public Completable getSecondary() {
      // Nothing happens until the Completable is subscribed, and each subscription runs the action
      // again.
      Completable completable = Completable.fromAction(new ActionRunner2(this));
      Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromAction {\u2026 = links.loginLink)\n    }");
      return completable;
   }

   public final void openInBrowser(String link) {
      Intrinsics.checkNotNullParameter(link, "link");
      // The parameters are joined with %26, the percent-encoded '&', so they stay encoded inside
      // the text that Uri.parse receives rather than being added as literal '&' separators; the
      // uiLang value comes from getLocale().
      String format = link + "%26client_id=" + loginData.getClientId() + "%26scope=" + loginData.getScope() + "%26response_type=code%26" + "uiLang=" + getLocale() + "%26redirect_uri=" + redirectLink.getLink();
      Uri uri = Uri.parse(format);
      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which Android requires when an
      // activity is started from a Context that is not an Activity.
      Intent intent = new Intent("android.intent.action.VIEW", uri).setFlags(268435456);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_VIE\u2026s(FLAG_ACTIVITY_NEW_TASK)");
      this.context.startActivity(intent);
   }

   @Override
   public Completable getPrimary() {
      Completable completable = Completable.fromAction(new SubscribeTask(this));
      Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromAction {\u2026links.registerLink)\n    }");
      return completable;
   }
}
