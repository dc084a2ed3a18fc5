package unnamed;

import android.content.res.Configuration;

import java.text.NumberFormat;

/**
 * Provides Currency number format based on given configuration.
 *
 */
public final class CurrencyFormatProvider extends FunctionBase<NumberFormat> implements ValueSupplier<NumberFormat> {
    public final Configuration configuration;

    public CurrencyFormatProvider(Configuration configuration) {
        super(0);
        this.configuration = configuration;
    }

    /**
     * Obtains <code>NumberFormat</code> instance based on given <code>configuration</code>.
     * @return Number format instance
     */
    @Override
    public final NumberFormat getValue() {
        // Each call returns a new NumberFormat for the configuration's locale. NumberFormat is not
        // thread-safe, so don't share one across threads.
        return NumberFormat.getCurrencyInstance(configuration.locale);
    }
}
