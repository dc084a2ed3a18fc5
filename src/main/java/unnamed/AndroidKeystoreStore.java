/*
 * Keeps AES keys inside the Android Keystore and hands out KeyValue ciphers over them. generateKey
 * creates a key under an alias, contains checks for one, and getKey wraps the stored key in
 * KeystoreAead. KeystoreAead puts the keystore-chosen IV in front of the ciphertext and tag, and
 * reads it back on decrypt. generateKey must run for an alias before getKey, or getKey throws.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The device's Android Keystore as a {@link SecureStore}: each alias names an AES key that never
 * leaves the keystore, and {@link #getKey} gives the AEAD that seals with it.
 */
public final class AndroidKeystoreStore implements SecureStore {
    public static final String PROVIDER = "AndroidKeyStore";
    /**
     * These two constants describe the layout decrypt expects: 12 IV bytes, then the ciphertext,
     * then a 16-byte (128-bit) tag.
     */
    public static final int IV_SIZE = 12;
    public static final int TAG_BITS = 128;

    public final KeyStore keyStore;

    /**
     * Throws where the device has no Android Keystore.
     */
    public AndroidKeystoreStore() throws GeneralSecurityException {
        keyStore = KeyStore.getInstance(PROVIDER);
        try {
            // A null parameter loads the keystore without a password stream. I/O failures are
            // rethrown as GeneralSecurityException, so callers handle a single exception type.
            keyStore.load(null);
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }

    @Override
    public boolean contains(String alias) {
        try {
            return keyStore.containsAlias(alias);
        } catch (KeyStoreException e) {
            // A keystore error is reported as false rather than thrown.
            return false;
        }
    }

    @Override
    public KeyValue getKey(String alias) throws GeneralSecurityException {
        // Keystore keys have no password, hence the null argument.
        SecretKey key = (SecretKey) keyStore.getKey(alias, null);
        if (key == null) {
            throw new GeneralSecurityException("No key in the keystore under " + alias);
        }
        return new KeystoreAead(key);
    }

    /**
     * Makes a 256-bit AES-GCM key under {@code alias}.
     */
    public void generateKey(String alias) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
        generator.init(new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(256)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        generator.generateKey();
    }

    /**
     * AES-GCM with a keystore key: the IV that the keystore picks, then the ciphertext and tag.
     */
    static final class KeystoreAead implements KeyValue {
        public final SecretKey key;

        KeystoreAead(SecretKey key) {
            this.key = key;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the keystore generates a random one. It is read back from the
            // cipher after doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipher.updateAAD(associatedData);
            byte[] body = cipher.doFinal(plaintext);
            byte[] iv = cipher.getIV();
            // Worked layout: 5 plaintext bytes give a 21-byte body (5 plus a 16-byte tag) and a
            // 33-byte result, with the 12-byte IV first.
            byte[] result = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, result, iv.length, body.length);
            return result;
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // The smallest accepted input is 28 bytes: a 12-byte IV and a 16-byte tag around an
            // empty ciphertext.
            if (ciphertext.length < IV_SIZE + TAG_BITS / 8) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV comes from the first 12 bytes. The rest, ciphertext plus tag, is
            // authenticated and decrypted, and a wrong tag or wrong associated data makes doFinal
            // throw.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, ciphertext, 0, IV_SIZE));
            cipher.updateAAD(associatedData);
            return cipher.doFinal(ciphertext, IV_SIZE, ciphertext.length - IV_SIZE);
        }
    }
}
