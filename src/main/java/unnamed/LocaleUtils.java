package unnamed;

import java.util.Locale;

/**
 * Static utilities methods which help to convert from string to {@link Locale} and vice versa.
 */
public final class LocaleUtils {

    /**
     * Parses input string like language tag and returns corresponding Locale object.
     *
     * @param localeTag Hyphen- or underscore-separated language tag in format such as "en", "en_US", "en-US", "en_US_POSIX".
     * @return Locale object in a case of success, otherwise - exception is thrown.
     */
    public static Locale parseLocale(String localeTag) {
        // Hyphens are checked first, so "en-US_x" splits only on the hyphen into language "en" and
        // country "US_x". Fields past the third are ignored.
        if (localeTag.contains("-")) {
            String[] fields = localeTag.split("-");
            if (fields.length > 2) {
                return new Locale(fields[0], fields[1], fields[2]);
            } else if (fields.length > 1) {
                return new Locale(fields[0], fields[1]);
            } else if (fields.length == 1) {
                return new Locale(fields[0]);
            }
        } else if (localeTag.contains("_")) {
            String[] fields = localeTag.split("_");
            if (fields.length > 2) {
                return new Locale(fields[0], fields[1], fields[2]);
            } else if (fields.length > 1) {
                return new Locale(fields[0], fields[1]);
            } else if (fields.length == 1) {
                return new Locale(fields[0]);
            }
        } else {
            return new Locale(localeTag);
        }
        // Reached when split yields no fields, e.g. "-" or "__", because split drops trailing
        // empty strings.
        throw new IllegalArgumentException("Can not parse language tag: [" + localeTag + "]");
    }

    /**
     * Returns the language and, if set, the country of the Locale joined with a hyphen.
     */
    public static String toLanguageTag(Locale locale) {
        // Only language and country are kept, always joined by a hyphen. "en_US_POSIX" gives
        // "en-US".
        StringBuilder tag = new StringBuilder();
        tag.append(locale.getLanguage());
        if (locale.getCountry() != null && !locale.getCountry().isEmpty()) {
            tag.append("-").append(locale.getCountry());
        }
        return tag.toString();
    }
}
