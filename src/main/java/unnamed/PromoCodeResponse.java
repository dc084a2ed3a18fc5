/*
 * An immutable value read from JSON, one field per key; only code has a getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A promo code as the promo code server describes it: the app it is for, when it may be used,
 * how many activations are left and how many months of premium it gives (-1: endless).
 */
public final class PromoCodeResponse {
    /**
     * Each SerializedName pins the JSON key, so renaming a field doesn't change the wire format.
     */
    @SerializedName("code")
    public final String code;
    @SerializedName("appId")
    public final int appId;
    /**
     * How the date strings are parsed depends on the Gson instance that reads this class.
     */
    @SerializedName("startDate")
    public final Date startDate;
    @SerializedName("endDate")
    public final Date endDate;
    @SerializedName("activationsLeft")
    public final int activationsLeft;
    @SerializedName("months")
    public final int months;

    /**
     * Gson can fill these final fields by reflection without calling this constructor.
     */
    public PromoCodeResponse(String code, int appId, Date startDate, Date endDate, int activationsLeft, int months) {
        this.code = code;
        this.appId = appId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.activationsLeft = activationsLeft;
        this.months = months;
    }

    public String getCode() {
        return code;
    }
}
