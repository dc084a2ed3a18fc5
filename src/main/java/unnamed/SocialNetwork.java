/*
 * Lists the social networks offered as send options, each with string resources for its display
 * name and URL and a drawable for its icon. getLabel resolves the name with the given context, so
 * the label follows that context's locale.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

public enum SocialNetwork implements SendOption {
   FACEBOOK(R.string.social_network_facebook, R.drawable.ic_facebook, R.string.url_facebook),
   TWITTER(R.string.social_network_twitter, R.drawable.ic_twitter, R.string.url_twitter),
   LINKED_IN(R.string.social_network_linked_in, R.drawable.ic_linkedin, R.string.url_linkedin);

   public final int nameRes;
   public final int iconRes;
   public final int urlRes;

   private SocialNetwork(int nameRes, int iconRes, int urlRes) {
      this.nameRes = nameRes;
      this.iconRes = iconRes;
      this.urlRes = urlRes;
   }

   @Override
   public String getLabel(Context context) {
      return context.getString(this.nameRes);
   }
}
