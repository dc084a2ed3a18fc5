/*
 * Builds a chooser around a plain-text SEND intent. The intent's subject and body come from the
 * recommendation data, and the chooser's title comes from its chooser title.
 */
package unnamed;

import android.content.Intent;

public final class ShareIntents {
  public static final Intent createShareIntent(RecommendToFriendData recommendToFriendData) {
    Intrinsics.checkNotNullParameter(recommendToFriendData, "recommendToFriendData");
    // The new-task flag is set on the inner SEND intent, not on the chooser that is returned.
    Intent shareIntent = (new Intent("android.intent.action.SEND"))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, recommendToFriendData.getSubject())
            .putExtra(Intent.EXTRA_TEXT, recommendToFriendData.getText());
    Intrinsics.checkNotNullExpressionValue(shareIntent, "Intent(Intent.ACTION_SEN…commendToFriendData.text)");
    // The caller gets the chooser, so an app picker is shown rather than the SEND intent going
    // straight to a default handler.
    Intent shareChooserIntent = Intent.createChooser(shareIntent, recommendToFriendData.getChooserTitle());
    Intrinsics.checkNotNullExpressionValue(shareChooserIntent, "Intent.createChooser(int…oFriendData.chooserTitle)");
    return shareChooserIntent;
  }
}
