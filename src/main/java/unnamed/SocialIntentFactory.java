/*
 * Builds social network URIs from string resources by putting URI-encoded name arguments into each
 * resource's format string. LinkedIn gets first and last name as two arguments, with a null part
 * sent as an empty string. Other networks get a single argument with the two names joined by a
 * space.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

public class SocialIntentFactory {
    public static final Uri buildResourceUri(Context context, int resId, String... formatArgs) {
        Object[] encodedArgs = new Object[formatArgs.length];
        int length = formatArgs.length;
        for (int i = 0; i < length; i++) {
            // Encoding before formatting keeps spaces and reserved characters in names from
            // breaking the parsed URI.
            encodedArgs[i] = Uri.encode(formatArgs[i]);
        }
        return Uri.parse(context.getString(resId, encodedArgs));
    }

    public static String joinNames(Pair<String, String> pair) {
        String str = DisplayNameBuilder.join(" ", pair.first, pair.second);
        // A null join result is replaced so the resource always receives a string argument.
        if (str == null) {
            str = "";
        }
        return str;
    }

    public static Uri buildPairUri(Context context, SocialNetwork info, Pair<String, String> names) {
        if (info != SocialNetwork.LINKED_IN) {
            return buildResourceUri(context, info.urlRes, joinNames(names));
        }
        String str = "";
        String obj = names.first == null ? str : names.first;
        if (names.second != null) {
            str = names.second;
        }
        String second = str;
        return buildResourceUri(context, info.urlRes, obj, second);
    }
}
