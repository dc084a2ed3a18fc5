package unnamed;

/**
 * An interface to get an instance of DAO object
 */
public interface PromoRepository {
    /**
     * Supplies the PromoDao that callers use to reach stored data.
     */
    PromoDao openDatabase();
}
