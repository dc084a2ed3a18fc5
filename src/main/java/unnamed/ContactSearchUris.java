/*
 * Builds a content URI for the app's provider whose path names the FTS table joined to contacts on
 * contact_id.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

/**
 * URI builders for contact search.
 */
public class ContactSearchUris implements ContentTable, FtsColumns, ContactColumns {

  public static Uri buildSearchUri(Context context) {
    return Uri.parse("content://" + BcrContentProvider.getAuthority(context)
        + "/content/fts JOIN contacts ON (fts.contact_id = contacts._id)");
  }
}
