package unnamed;

/**
 * <p>Links used for cross-promotion.</p>
 */
public final class PromoLinks {

    public final String getFinescannerLink() {
        // Query separators are written as the entity &amp;, not as a bare ampersand.
        return "https://play.google.com/store/apps/details?id=com.example.scanner.free&amp;referrer=utm_source%3Dbcrlite%26utm_medium%3Dmore%26utm_campaign%3Dcrosspromo";
    }

    public final String getShortLink() {
        return "https://qrs.ly/example1";
    }

    public final String getTextGrabberLink() {
        return "https://play.google.com/store/apps/details?id=com.example.grabber.full&amp;referrer=utm_source%3Dbcrlite%26utm_medium%3Dmore%26utm_campaign%3Dcrosspromo";
    }
}
