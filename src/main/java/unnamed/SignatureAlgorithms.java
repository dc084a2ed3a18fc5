/*
 * Builds a JCA signature algorithm name by appending "withECDSA" to the hash algorithm's jcaName.
 */
package unnamed;

/**
 * The JCA names of the signature algorithms.
 */
public final class SignatureAlgorithms {
    private SignatureAlgorithms() {
    }

    /**
     * For example {@code SHA256withECDSA}.
     */
    public static String ecdsaAlgorithmName(HashAlgorithm hash) {
        return hash.jcaName + "withECDSA";
    }
}
