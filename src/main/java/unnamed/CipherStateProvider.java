/*
 * Supplies PreferencesStore2 with a ByteCipher. Each invoke reads the key bytes from the store's
 * security configurator and wraps an AesGcmJce in a cipher that encrypts and decrypts with empty
 * associated data.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds the cipher of PreferencesStore2: AES-GCM with the security configurator's key.
 */
public final class CipherStateProvider extends Lambda<ByteCipher> implements Function0<ByteCipher> {
    public final PreferencesStore2 store;

    public CipherStateProvider(PreferencesStore2 store) {
        super(0);
        this.store = store;
    }

    @Override
    public final ByteCipher invoke() {
        final AesGcmJce aead;
        try {
            // A key that AesGcmJce rejects fails while the cipher is built, before any data is
            // touched, as an IllegalStateException.
            aead = new AesGcmJce(PreferencesStore2.access$getSecurityConfigurator$p(this.store).getPayload());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Invalid preferences key", e);
        }
        return new ByteCipher() {
            @Override
            public byte[] encrypt(byte[] plaintext) {
                try {
                    // Encryption and decryption must pass the same associated data, or stored
                    // values will not decrypt.
                    return aead.encrypt(plaintext, new byte[0]);
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public byte[] decrypt(byte[] ciphertext) throws AppException {
                try {
                    return aead.decrypt(ciphertext, new byte[0]);
                } catch (GeneralSecurityException e) {
                    // Any decryption failure, such as altered bytes or a different key, becomes an
                    // AppException that carries only the message.
                    throw new AppException(e.getMessage());
                }
            }
        };
    }
}
