/*
 * Turns an Ed25519 public key message into a signature verifier built from the key's raw bytes.
 */
package unnamed;

import com.google.crypto.tink.proto.Ed25519PublicKey;

public class Ed25519PublicKeyFactory extends KeyManager.PrimitiveFactory<PublicKeyVerify, Ed25519PublicKey> {
    public Ed25519PublicKeyFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public PublicKeyVerify getPrimitive(Ed25519PublicKey key) {
        // The key bytes are taken out of the ByteString as an array for the verifier.
        return new Ed25519Verifier(key.getKeyValue().toByteArray());
    }
}
