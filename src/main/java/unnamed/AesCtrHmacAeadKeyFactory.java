/*
 * Builds an authenticated-encryption primitive from a combined key. Its AES-CTR part goes through
 * its own key factory to become a cipher, its HMAC part does the same to become a MAC, and the two
 * are paired.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;

import java.security.GeneralSecurityException;

/**
 * Produces AesCtrHmacAead primitives from AesCtrHmacAeadKey keys.
 */
public class AesCtrHmacAeadKeyFactory extends KeyTypeBase.KeyFactory<Primitive, AesCtrHmacAeadKey> {
    public AesCtrHmacAeadKeyFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Primitive createPrimitive(AesCtrHmacAeadKey key) throws GeneralSecurityException {
        // The tag length comes from the HMAC key's params, so the combined primitive uses the
        // length that the MAC key was configured with.
        return new AesCtrHmacAeadPrimitive(
                (new AesCtrKeyFactory()).getPrimitive(key.getAesCtrKey(), ByteCipher2.class),
                (new HmacKeyFactory())
                        .getPrimitive(key.getHmacKey(), HmacPrimitive.class),
                key.getHmacKey().getParams().getTagSize());
    }
}
