package unnamed;

import java.io.File;

/**
 * Source of cache and files directories, plus a file move exposed as a Completable.
 */
public interface FileCacheSource {

	ValueSource<File> getCacheDirs();

	ValueSource<File> getFilesDirs();

	Completable moveFile(File src, File dest);
}
