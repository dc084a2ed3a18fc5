/*
 * Each constant keeps its algorithm name in jcaName, which is spelled exactly like the constant
 * itself.
 */
package unnamed;

/**
 * The hash functions that the crypto copy's signatures and MACs are made with, under their JCA
 * names.
 */
public enum HashAlgorithm {
    SHA1("SHA1"),
    SHA256("SHA256"),
    SHA384("SHA384"),
    SHA512("SHA512");

    public final String jcaName;

    HashAlgorithm(String jcaName) {
        this.jcaName = jcaName;
    }
}
