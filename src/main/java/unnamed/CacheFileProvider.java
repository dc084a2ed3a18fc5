/*
 * Supplies a primary and a fallback cache file, each as an Observable stream.
 */
package unnamed;

import java.io.File;

public interface CacheFileProvider {
    Observable<File> getPrimaryFile();

    Observable<File> getFallbackFile();
}
