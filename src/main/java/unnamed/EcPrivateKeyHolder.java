/*
 * Holds an EC private key in a mutable field.
 */
package unnamed;

import java.security.interfaces.ECPrivateKey;

public final class EcPrivateKeyHolder {
    public ECPrivateKey privateKey;

    public EcPrivateKeyHolder(ECPrivateKey privateKey) {
        super();
        this.privateKey = privateKey;
    }
}
