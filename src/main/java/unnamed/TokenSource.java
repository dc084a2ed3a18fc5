/*
 * Interface whose single method returns a Play services Task yielding a token string.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TokenSource {

    Task<String> fetchToken();
}
