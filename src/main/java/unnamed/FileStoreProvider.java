/*
 * Creates the FileStore of a PreferencesStore2 on demand. The file sits in the storage root path,
 * is named by the security configurator's description, and uses the store's own cipher object.
 */
package unnamed;

import java.io.File;

/**
 * Builds the file copy of PreferencesStore2 under the app's folder on the shared storage.
 */
public final class FileStoreProvider extends Lambda<FileStore> implements Function0<FileStore> {
    public final PreferencesStore2 store;

    public FileStoreProvider(PreferencesStore2 store) {
        super(0);
        this.store = store;
    }

    @Override
    public final FileStore invoke() {
        String fileName = PreferencesStore2.access$getSecurityConfigurator$p(this.store).getDescription();
        return new FileStore(new File(StorageUtils.getRootPath(), fileName), PreferencesStore2.access$getCipher(this.store));
    }
}
