/*
 * Both calls are asynchronous: one reads the stored version, the other writes it.
 */
package unnamed;

/**
 * The version that the stored data was last migrated to.
 */
public interface ContactRepository {
    Single<Integer> getAppVersion();

    /**
     * Records the version once the migrations up to it have run.
     */
    Completable getVersion(int version);
}
