/*
 * invoke registers the crypto config, opens the private preferences and gets the keystore master
 * key, then readOrCreate either unpacks the stored keyset or makes, stores and returns a new one.
 * Checked crypto and IO failures become IllegalStateException. The keyset is Base64 text in the
 * preferences, wrapped in an EncryptedKeyset when a master key exists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.ProviderException;

/**
 * Gives the token storage its keyset: made on first use with one AES-256-GCM key and kept in the
 * app's private preferences, sealed with a master key in the Android Keystore where the device has
 * one, so that tokens written before a restart are read after it.
 */
public final class TokenStoreProvider extends FunctionBase<KeysetHandle> implements Function0<KeysetHandle> {
    /**
     * Renaming any of these three constants makes the stored keyset unreachable. A new keyset is
     * then made, and data sealed with the old one can no longer be opened.
     */
    public static final String PREFERENCES_NAME = "TokenKeysetPreferences";
    public static final String KEYSET_KEY = "TOKEN_KEYSET";
    public static final String MASTER_KEY_ALIAS = "token_keyset_master_key";
    /**
     * The same associated data goes to encrypt and decrypt, and the two must match for decryption
     * to succeed.
     */
    public static final byte[] NO_ASSOCIATED_DATA = new byte[0];

    public final Context context;

    public TokenStoreProvider(Context context) {
        super(0);
        this.context = context;
    }

    /**
     * A key size of 32 bytes gives the 256-bit key. With the TINK prefix type, each ciphertext
     * carries the key id, so the keyset can find the key that made it.
     */
    public static KeyTemplate aes256Gcm() {
        return KeyTemplate.newBuilder()
                .setTypeUrl(new AesGcmKeyManager2().getKeyType())
                .setValue(AesGcmKeyFormat.newBuilder().setKeySize(32).build().toByteString())
                .setOutputPrefixType(OutputPrefixType.TINK)
                .build();
    }

    @Override
    public final KeysetHandle invoke() {
        try {
            // Registration must come before a keyset is parsed or built, so that the AES-GCM key
            // type is known.
            CryptoConfig.register();
            return readOrCreate(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE), masterKey());
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("The token keyset can be neither read nor made", e);
        }
    }

    public static KeysetHandle readOrCreate(SharedPreferences preferences, KeyValue masterKey)
            throws GeneralSecurityException, IOException {
        String stored = preferences.getString(KEYSET_KEY, null);
        if (stored != null) {
            // NO_WRAP here matches the encoding below, so the text decodes to the same bytes that
            // were stored.
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            if (masterKey != null) {
                // With a master key, the stored bytes are an EncryptedKeyset whose inner field is
                // opened first. Without one, they are parsed directly as a plain Keyset.
                bytes = masterKey.decrypt(EncryptedKeyset.parseFrom(bytes,
                        ExtensionRegistryHolder.getEmptyRegistry()).getEncryptedKeyset().toByteArray(), NO_ASSOCIATED_DATA);
            }
            return KeysetHandle.fromKeyset(Keyset.parseFrom(bytes, ExtensionRegistryHolder.getEmptyRegistry()));
        }
        // A fresh keyset with one AES-256-GCM key as primary, built only when nothing is stored
        // yet.
        KeysetHandle handle = KeysetManager.create().addPrimaryKey(aes256Gcm()).build2();
        byte[] bytes = handle.getKeyset().toByteArray();
        if (masterKey != null) {
            bytes = EncryptedKeyset.newBuilder()
                    .setEncryptedKeyset(ByteString.copyFrom(masterKey.encrypt(bytes, NO_ASSOCIATED_DATA)))
                    .build().toByteArray();
        }
        // commit writes synchronously and returns false on failure. Throwing here means a keyset
        // that was not saved is never handed out, so nothing gets sealed with a key that would be
        // lost on restart.
        if (!preferences.edit().putString(KEYSET_KEY, Base64.encodeToString(bytes, Base64.NO_WRAP)).commit()) {
            throw new IOException("Failed to commit changes");
        }
        return handle;
    }

    /**
     * The keystore's master key, made on first use; null where the device has no keystore, and the
     * keyset is then kept unsealed in the private preferences.
     */
    public static KeyValue masterKey() {
        try {
            AndroidKeystoreStore store = new AndroidKeystoreStore();
            // The key is generated only once; later calls reuse the same alias.
            if (!store.contains(MASTER_KEY_ALIAS)) {
                store.generateKey(MASTER_KEY_ALIAS);
            }
            return store.getKey(MASTER_KEY_ALIAS);
        } catch (GeneralSecurityException | ProviderException e) {
            return null;
        }
    }
}
