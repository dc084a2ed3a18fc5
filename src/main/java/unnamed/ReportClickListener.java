/*
 * Dialog click listener bound to an export fragment, a report name and a report Uri. Any click
 * asks the fragment to share the Uri.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class ReportClickListener implements DialogInterface.OnClickListener {
    public final SalesforceExportFragment fragment;
    public final String $reportName;
    public final Uri $reportUri;

    public ReportClickListener(SalesforceExportFragment salesforceExportFragment, String str, Uri uri) {
        this.fragment = salesforceExportFragment;
        this.$reportName = str;
        this.$reportUri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not used, so every button does the same thing.
        this.fragment.startShare(this.$reportUri);
    }
}
