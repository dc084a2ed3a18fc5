/*
 * Picks the locale once, at construction; format then divides the amount by periods and formats it
 * in the price's currency, or as a plain two-decimal number followed by the code when Currency
 * rejects it.
 */
package unnamed;

import android.content.res.Configuration;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats a billing price (micros of its currency) in the configuration's locale, divided by the
 * given number of periods: 1 gives the price itself, 12 the monthly share of a yearly price.
 */
public final class PriceFormatter {
    public final Locale locale;

    public PriceFormatter(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // A null locale in the configuration falls back to the JVM default.
        this.locale = configuration.locale != null ? configuration.locale : Locale.getDefault();
    }

    public final CharSequence format(PurchaseInfo.DetailedPrice price, int periods) {
        Intrinsics.checkNotNullParameter(price, "price");
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        try {
            // Currency.getInstance throws IllegalArgumentException for an unknown code and
            // NullPointerException for null; both land in the catch.
            format.setCurrency(Currency.getInstance(price.currency));
        } catch (IllegalArgumentException | NullPointerException unknownCurrency) {
            // An unknown code keeps the locale's currency format, with the code after the amount.
            format = NumberFormat.getNumberInstance(locale);
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format.format(PriceUtils.instance.toAmount(price.amount) / periods) + " " + price.currency;
        }
        // Example: 119,990,000 micros over 12 periods is 119.99 / 12 = 9.999..., which a USD
        // format in US English rounds to $10.00.
        return format.format(PriceUtils.instance.toAmount(price.amount) / periods);
    }
}
