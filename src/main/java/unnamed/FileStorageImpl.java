package unnamed;

/**
 * What ComponentRegistry2 returns for FileStorage.
 */
public final class FileStorageImpl implements FileStorage {
}
