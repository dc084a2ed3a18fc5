package unnamed;

import android.net.Uri;

/**
 * Resolves an id to a Uri.
 */
public interface UriResolver {
    /**
     * Resolves the given id to a Uri.
     *
     * @param presetId the id to resolve
     * @return a Single that emits the resolved Uri.
     */
    Single<Uri> resolve(String presetId);
}
