package unnamed;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class KeysetManager {
  public final Keyset.Builder keysetBuilder;

  /**
   * Generates a random non-zero key id.
   */
  public static int generateKeyId() {
    // A new SecureRandom per call; each call draws 4 fresh bytes until a non-zero value comes out.
    SecureRandom random = new SecureRandom();
    byte[] buffer = new byte[4];
    int result = 0;
    // Zero is rejected and redrawn, so a returned id is never 0.
    while (result == 0) {
      random.nextBytes(buffer);
      // Converts buffer bytes to int
      result = (buffer[0] & 0x7f) << 24
          | (buffer[1] & 0xff) << 16
          | (buffer[2] & 0xff) << 8
          | (buffer[3] & 0xff);
    }
    return result;
  }

  /**
   * Creates a {@code KeysetManager} for a new empty keyset.
   */
  public static KeysetManager create() {
    return new KeysetManager(Keyset.newBuilder());
  }

  /**
   * Creates a {@code KeysetManager} from an existing keyset.
   */
  public static KeysetManager fromKeysetHandle(KeysetHandle handle) {
    // Works on a builder copy of the handle's keyset; the handle itself is not changed by later
    // edits.
    return new KeysetManager(handle.getKeyset().toBuilder());
  }

  public KeysetManager(Keyset.Builder keysetBuilder) {
    this.keysetBuilder = keysetBuilder;
  }

  /**
   * Creates a {@code KeysetHandle} from the keyset that is being managed.
   */
  public synchronized KeysetHandle build2() throws GeneralSecurityException {
    return KeysetHandle.fromKeyset(keysetBuilder.build());
  }

  /**
   * @return a new and unused key id
   */
  public final synchronized int generateUniqueKeyId() {
    int id = generateKeyId();
    // Redraws until no key in the builder has this id; the lock keeps the check and later add from
    // interleaving on this manager.
    while (hasKeyId(id)) {
      id = generateKeyId();
    }
    return id;
  }

  /**
   * Adds a new key generated from {@code keyTemplate} and makes it the primary key.
   *
   * @return this {@code KeysetManager} instance
   */
  public synchronized KeysetManager addPrimaryKey(KeyTemplate keyTemplate)
      throws GeneralSecurityException {
    addKey(keyTemplate, true);
    return this;
  }

  public final synchronized boolean hasKeyId(int keyId) {
    for (Keyset.Key key : keysetBuilder.getKeyList()) {
      if (key.getKeyId() == keyId) {
        return true;
      }
    }
    return false;
  }

  /**
   * Adds a new key generated from {@code keyTemplate} into the keyset.
   *
   * @param asPrimary if true, the new key is the new primary of the keyset
   * @return the id of the new key
   */
  public synchronized int addKey(KeyTemplate keyTemplate, boolean asPrimary)
      throws GeneralSecurityException {
    Keyset.Key key = createKey(keyTemplate);
    // The key is appended before the primary id is set, so the primary id always names a key
    // already in the list.
    keysetBuilder.addKey(key);
    if (asPrimary) {
      keysetBuilder.setPrimaryKeyId(key.getKeyId());
    }
    return key.getKeyId();
  }

  public final synchronized Keyset.Key createKey(KeyTemplate keyTemplate)
      throws GeneralSecurityException {
    // Key material comes first; if the registry throws, no id is reserved and the builder is
    // untouched.
    KeyData keyData = KeyParser.newKeyData(keyTemplate);
    int keyId = generateUniqueKeyId();
    OutputPrefixType keyOutputPrefixType = keyTemplate.getOutputPrefixType();
    // A template without a prefix type gets TINK so every stored key carries a concrete prefix.
    if (keyOutputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
      keyOutputPrefixType = OutputPrefixType.TINK;
    }
    // New keys always start enabled.
    KeyStatusType keyStatus = KeyStatusType.ENABLED;
    return Keyset.Key.newBuilder()
        .setKeyData(keyData)
        .setKeyId(keyId)
        .setStatus(keyStatus)
        .setOutputPrefixType(keyOutputPrefixType)
        .build();
  }
}
