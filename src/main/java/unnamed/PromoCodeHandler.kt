/*
 * Declares checking and applying promo codes, plus a shared helper that normalizes user input
 * before such checks, e.g. "ab-12 cd" becomes "AB12CD".
 */
package unnamed

interface PromoCodeHandler {

    fun isPromoCodeValid(promoCode: String): Boolean

    fun applyPromoCode(promoCode: String)

    companion object {

        /**
         * Removes whitespace and dashes and upper-cases the code.
         */
        fun normalizeCode(promocode: String): String {
            var normalized = promocode
            normalized = normalized.replace("[\\s\\-]+".toRegex(), "")
            normalized = normalized.uppercase(java.util.Locale.getDefault())
            return normalized
        }
    }
}
