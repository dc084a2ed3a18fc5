/*
 * Finding the database file, finding its earlier location and copying between them, as reactive
 * operations.
 */
package unnamed;

import java.io.File;

/**
 * The files of the card database on external storage: where they are to go (the external app
 * directory), where an earlier version kept them, and the move between the two.
 */
public interface StorageRepository {
    Maybe<File> prepareFile();

    Maybe<File> prepareSourceFile();

    Completable copy(File src, File dst);
}
