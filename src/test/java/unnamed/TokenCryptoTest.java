/*
 * Tests the AEAD built from keysets of AES-GCM keys. The keysets come from KeysetManager
 * templates, from the app's TokenStoreProvider, and from readOrCreate under a master key. Every
 * test first registers CryptoConfig so that keysets can resolve their key type. Round trips,
 * rotation and refusals are checked byte for byte with empty associated data.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The AEAD that the cloud account's token storage encrypts its tokens with: a keyset
 * made by KeysetManager, its primitive taken as CardsProvider takes it, tokens sealed with empty
 * associated data as SecureTokenStore and Decryptor do.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenCryptoTest {
    /**
     * Builds an AES-GCM key template with the given key size in bytes and the given output prefix.
     * The type URL is taken from AesGcmKeyManager2, so the keyset finds the key manager registered
     * for it.
     */
    static KeyTemplate aesGcm(int keySize, OutputPrefixType prefix) {
        return KeyTemplate.newBuilder()
                .setTypeUrl(new AesGcmKeyManager2().getKeyType())
                .setValue(AesGcmKeyFormat.newBuilder().setKeySize(keySize).build().toByteString())
                .setOutputPrefixType(prefix)
                .build();
    }

    @Before
    public void register() throws GeneralSecurityException {
        // The second call right after this one checks that registering again does not throw.
        CryptoConfig.register();
        // CardsProvider registers again on every read.
        CryptoConfig.register();
    }

    @Test
    public void tokenStoreKeepsItsKeysetAcrossRestarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The token storage's lazy store, as the app makes it at each start.
        KeyValue first = new TokenStoreProvider(context).invoke().get(KeyValue.class);
        byte[] sealed = first.encrypt("access-token".getBytes(StandardCharsets.UTF_8), new byte[0]);
        KeyValue afterRestart = new TokenStoreProvider(context).invoke().get(KeyValue.class);
        assertArrayEquals("access-token".getBytes(StandardCharsets.UTF_8), afterRestart.decrypt(sealed, new byte[0]));

        // Where a keystore master key exists the stored keyset is sealed with it.
        SharedPreferences sealedPrefs = context.getSharedPreferences("sealed", Context.MODE_PRIVATE);
        // An AesGcmJce over a 32-byte key serves as the master key that seals the stored keyset.
        KeyValue master = new AesGcmJce(new byte[32]);
        // The first call creates and stores a keyset under the master key, and the second call
        // reads the same keyset back.
        KeyValue aead = TokenStoreProvider.readOrCreate(sealedPrefs, master).get(KeyValue.class);
        byte[] token = aead.encrypt(new byte[] {7}, new byte[0]);
        assertArrayEquals(new byte[] {7},
                TokenStoreProvider.readOrCreate(sealedPrefs, master).get(KeyValue.class).decrypt(token, new byte[0]));
        try {
            // A master over a different 16-byte key cannot open the stored keyset, which raises
            // GeneralSecurityException.
            TokenStoreProvider.readOrCreate(sealedPrefs, new AesGcmJce(new byte[16]));
            fail("another master key cannot open the keyset");
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void tokenRoundTripsAndTamperingIsRefused() throws Exception {
        KeysetHandle handle = KeysetManager.create()
                .addPrimaryKey(aesGcm(32, OutputPrefixType.UNKNOWN_PREFIX)).build2();
        KeyValue aead = handle.get(KeyValue.class);
        byte[] token = "access-token-1".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = aead.encrypt(token, new byte[0]);
        // A template without a prefix type gets TINK: version byte 1, then the primary key id.
        assertEquals(1, sealed[0]);
        // Bytes 1 to 4 hold the primary key id. ByteBuffer reads them big-endian by default, so
        // the TINK prefix is 5 bytes long.
        assertEquals(handle.getKeyset().getPrimaryKeyId(),
                java.nio.ByteBuffer.wrap(sealed, 1, 4).getInt());
        // Read as ISO-8859-1, each byte maps to exactly one char, so this compares the whole
        // output byte for byte with the plain token.
        assertNotEquals(new String(sealed, StandardCharsets.ISO_8859_1), "access-token-1");
        assertArrayEquals(token, aead.decrypt(sealed, new byte[0]));

        byte[] tampered = sealed.clone();
        // Flips the lowest bit of the last byte, which sits in the GCM tag, so authentication
        // fails.
        tampered[tampered.length - 1] ^= 1;
        expectRefused(aead, tampered, new byte[0]);
        // The same sealed bytes with associated data {1} instead of empty are refused, because the
        // associated data is authenticated too.
        expectRefused(aead, sealed, new byte[] {1});
        // Another keyset's key cannot open it.
        KeyValue other = KeysetManager.create()
                .addPrimaryKey(aesGcm(32, OutputPrefixType.TINK)).build2().get(KeyValue.class);
        expectRefused(other, sealed, new byte[0]);
    }

    @Test
    public void rotatedKeysetStillReadsOldTokens() throws Exception {
        KeysetHandle first = KeysetManager.create()
                .addPrimaryKey(aesGcm(16, OutputPrefixType.TINK)).build2();
        // Sealed under a 16-byte key with a TINK prefix, before any rotation.
        byte[] old = first.get(KeyValue.class).encrypt("refresh".getBytes(StandardCharsets.UTF_8), new byte[0]);

        // fromKeysetHandle keeps the first key and adds a new primary, so the keyset then holds
        // two keys.
        KeysetHandle rotated = KeysetManager.fromKeysetHandle(first)
                .addPrimaryKey(aesGcm(32, OutputPrefixType.RAW)).build2();
        assertEquals(2, rotated.getKeyset().getKeyCount());
        KeyValue aead = rotated.get(KeyValue.class);
        // The old token still opens, because the keyset picks the old key by the prefix on the
        // ciphertext.
        assertArrayEquals("refresh".getBytes(StandardCharsets.UTF_8), aead.decrypt(old, new byte[0]));
        // The new primary is RAW: no prefix before the 12-byte IV, ciphertext and 16-byte tag.
        byte[] fresh = aead.encrypt(new byte[3], new byte[0]);
        // 12 + 3 + 16 = 31 bytes, with no prefix bytes at all.
        assertEquals(12 + 3 + 16, fresh.length);
        assertArrayEquals(new byte[3], aead.decrypt(fresh, new byte[0]));
    }

    @Test
    public void badKeyFormatMakesNoKey() throws Exception {
        KeysetManager manager = KeysetManager.create();
        try {
            // A 24-byte key size is rejected when the key is added, so the manager is left holding
            // no key.
            manager.addPrimaryKey(aesGcm(24, OutputPrefixType.TINK));
            fail("a 192-bit AES-GCM key is not supported");
        } catch (GeneralSecurityException expected) {
        }
        try {
            // Building a keyset that has no key throws as well.
            manager.build2();
            fail("no key was added");
        } catch (GeneralSecurityException expected) {
        }
    }

    /**
     * Passes only if decrypt throws GeneralSecurityException. Any output at all fails the test.
     */
    static void expectRefused(KeyValue aead, byte[] ciphertext, byte[] associatedData) {
        try {
            aead.decrypt(ciphertext, associatedData);
            fail("decryption should fail");
        } catch (GeneralSecurityException expected) {
        }
    }
}
