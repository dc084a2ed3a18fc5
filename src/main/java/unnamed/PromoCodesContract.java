/*
 * Constants only; the private constructor blocks instances.
 */
package unnamed;

import android.net.Uri;

/**
 * The promo codes table of PromoContentProvider: its authority (as in the manifest) and URI.
 */
public final class PromoCodesContract {
    public static final String AUTHORITY = "com.mitavik.mobile.bcr.lite.promocodes";
    /**
     * AUTHORITY must match the provider's declaration, or resolver calls on this URI find no
     * provider.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/promo_codes");

    private PromoCodesContract() {
    }
}
