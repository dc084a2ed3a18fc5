/*
 * Turns a Tink Ed25519PrivateKey proto into a Signer by handing the key's raw bytes to
 * Ed25519Signer. The Class given to the constructor goes to the parent factory unchanged.
 */
package unnamed;

import com.google.crypto.tink.proto.Ed25519PrivateKey;

import java.security.GeneralSecurityException;

/**
 * Creates {@link Ed25519Signer} primitives from Ed25519 private keys.
 */
public class Ed25519SignerKeyManager extends KeyManager.PrimitiveFactory<Signer, Ed25519PrivateKey> {
    public Ed25519SignerKeyManager(Class cls) {
        super(cls);
    }

    @Override
    public Signer getPrimitive(Ed25519PrivateKey key) throws GeneralSecurityException {
        return new Ed25519Signer(key.getKeyValue().toByteArray());
    }
}
