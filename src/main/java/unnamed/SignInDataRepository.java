/*
 * The same service string is the key for save, load and delete, so data saved under a name is read
 * and removed under that exact name.
 */
package unnamed;

/**
 * The stored sign-in credentials of the CRM broker, one set per service name.
 */
public interface SignInDataRepository {
    void save(String service, Credentials data);

    Credentials load(String service);

    void delete(String service);
}
