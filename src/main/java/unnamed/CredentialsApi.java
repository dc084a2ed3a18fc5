/*
 * Interface for credential operations. The four calls that return Play services Tasks finish
 * later, and fetchToken's task yields a String. isConnected and isReady answer synchronously.
 * Every member is marked KeepForSdk.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface CredentialsApi {
    @KeepForSdk
    Task<Void> signUp(String username, String password);

    @KeepForSdk
    Task<Void> setTokens(String provider, String authId, String credential);

    @KeepForSdk
    Task<String> fetchToken(String id, String content, String locale, String customClaim);

    @KeepForSdk
    Task<Void> verify(String flag, String results, String description);

    @KeepForSdk
    boolean isConnected();

    @KeepForSdk
    boolean isReady();
}
