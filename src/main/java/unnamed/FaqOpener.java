/*
 * Reads the FAQ URL string resource through the given repository and opens it with
 * IntentUtils.openUrl.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public class FaqOpener {
    public static void openFaq(ResourcesRepository mResourceProvider) {
        final String faqUrl = mResourceProvider.getString(R.string.layout_activity_store_action_bar_faq_url);
        IntentUtils.openUrl(faqUrl);
    }

}
