/*
 * Gives the cache and files directories as Maybe results and moves a file as a Completable.
 */
package unnamed;

import java.io.File;

public interface FileCacheSource {

	Maybe<File> getCacheDirs();

	Maybe<File> getFilesDirs();

	Completable moveFile(File src, File dest);
}
