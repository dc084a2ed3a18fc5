package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Declares a callback that receives a CallbackResult; the type and its method carry KeepForSdk.
 */
@KeepForSdk
public interface ResultCallback4<T> {
    @KeepForSdk
    void onResult(CallbackResult<T> result);
}
