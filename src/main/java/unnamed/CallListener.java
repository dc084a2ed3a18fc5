/*
 * Callbacks for a finished call: onResponse, which may throw IOException, or onFailure.
 */
package unnamed;

import java.io.IOException;

public interface CallListener {
    void onResponse(Call call, RawResponse response) throws IOException;

    void onFailure(Call call, IOException exception);
}
