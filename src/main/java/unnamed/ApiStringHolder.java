/*
 * Exposes ApiString's constructor under @KeepForSdk and passes the description through unchanged.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class ApiStringHolder extends ApiString {

    @KeepForSdk
    public ApiStringHolder(String descriptionString) {
        super(descriptionString);
    }
}
