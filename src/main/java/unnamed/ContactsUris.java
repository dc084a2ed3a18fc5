package unnamed;

import android.content.Context;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

/**
 * A container for contact related content URIs.
 */
public class ContactsUris implements ContentTable, ContactsTable, UriProvider {

    /**
     * @param context Context
     * @return Content URI for contacts joined with their groups
     */
    public static Uri getContactsUri(Context context) {
        String authority = BcrContentProvider.getAuthority(context);
        // The join clause is carried inside the URI path, so the provider must take the path text
        // as a table expression; the spaces and parentheses are passed as written.
        return Uri.parse("content://" + authority
                + "/content/contacts LEFT JOIN groups ON (contacts.group_id = groups._id)");
    }
}
