/*
 * A static helper only: null input returns null, and every ruble sign in the string is replaced.
 */
package unnamed;

/**
 * Writes the ruble sign, which fonts before Android 5 lack, as the currency's abbreviation.
 */
public final class RubleSignReplacer {
    private RubleSignReplacer() {
    }

    public static String replaceRubleSignWithCurrencyName(String price) {
        return price == null ? null : price.replace("\u20BD", "RUB");
    }
}
