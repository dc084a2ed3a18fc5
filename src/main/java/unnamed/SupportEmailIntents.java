/*
 * Builds an email intent for support: ACTION_SENDTO with a bare mailto: URI limits it to email
 * apps, and the address from SupportEmailData goes in as a one-element recipient array, with the
 * subject and body.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class SupportEmailIntents {
    public static final Intent createSupportEmailIntent(SupportEmailData supportEmailData) {
        Intrinsics.checkNotNullParameter(supportEmailData, "supportEmailData");
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
        // Activity.
        Intent flags = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:")).putExtra("android.intent.extra.EMAIL", new String[]{supportEmailData.getEmail()}).putExtra("android.intent.extra.SUBJECT", supportEmailData.getSubject()).putExtra("android.intent.extra.TEXT", supportEmailData.getText()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(flags, "Intent(Intent.ACTION_SEN…t.FLAG_ACTIVITY_NEW_TASK)");
        return flags;
    }
}
