/*
 * Unchecked exception that carries only a message and is kept for SDK use by its annotation.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class SdkRuntimeException extends RuntimeException {
    @KeepForSdk
    public SdkRuntimeException(String message) {
        super(message);
    }
}
