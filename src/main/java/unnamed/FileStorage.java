package unnamed;

/**
 * The file storage of the root scope (ComponentRegistry2 binds it to FileStorageImpl); the code calls no member of it.
 */
public interface FileStorage {
}
