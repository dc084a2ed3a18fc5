package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

/**
 * {@link SendOption} implementations for the available send methods, each with its display label.
 */
public enum SendMethod implements SendOption {
    /**
     * The declaration order sets ordinal() and the order of values().
     */
    EMAIL(R.string.send_method_email),
    SMS(R.string.send_method_sms),
    SALESFORCE(R.string.send_method_salesforce);

    public final int stringResId;

    SendMethod(int stringResId) {
        this.stringResId = stringResId;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(stringResId);
    }
}
