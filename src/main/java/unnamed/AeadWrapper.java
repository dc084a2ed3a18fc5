/*
 * register adds the wrapper to KeyParser, which calls wrap to join a keyset's primitives into one
 * WrappedAead. Encryption always uses the primary entry. Decryption first tries the entries
 * matching the prefix on the body, then the raw entries on the whole input, and the first key that
 * succeeds wins.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * Joins the {@link KeyValue}s of a keyset into one: it encrypts with the primary key, putting the
 * key's output prefix first, and decrypts with the key that the prefix names, or else with the
 * keys that write no prefix.
 */
public final class AeadWrapper implements PrimitiveWrapper<KeyValue> {
  public static void register() throws GeneralSecurityException {
    KeyParser.registerPrimitiveWrapper(new AeadWrapper());
  }

  @Override
  public KeyValue wrap(final PrimitiveSet<KeyValue> primitives) {
    return new WrappedAead(primitives);
  }

  @Override
  public Class<KeyValue> getPrimitiveClass() {
    return KeyValue.class;
  }

  static final class WrappedAead implements KeyValue {
    public final PrimitiveSet<KeyValue> primitives;

    WrappedAead(PrimitiveSet<KeyValue> primitives) {
      this.primitives = primitives;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
      PrimitiveSet.Entry<KeyValue> primary = primitives.getPrimary();
      byte[] prefix = primary.getIdentifier();
      byte[] body = primary.getPrimitive().encrypt(plaintext, associatedData);
      // Output is the prefix followed by the body. With p prefix bytes and a 20-byte body, the
      // result is p+20 bytes, with the body starting at index p.
      byte[] result = Arrays.copyOf(prefix, prefix.length + body.length);
      System.arraycopy(body, 0, result, prefix.length, body.length);
      return result;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
      // Input no longer than PREFIX_SIZE has no body after a prefix, so it goes straight to the
      // raw keys.
      if (ciphertext.length > PrimitiveSet.PREFIX_SIZE) {
        byte[] prefix = Arrays.copyOf(ciphertext, PrimitiveSet.PREFIX_SIZE);
        byte[] body = Arrays.copyOfRange(ciphertext, PrimitiveSet.PREFIX_SIZE, ciphertext.length);
        for (PrimitiveSet.Entry<KeyValue> entry : primitives.getPrimitive(prefix)) {
          try {
            return entry.getPrimitive().decrypt(body, associatedData);
          } catch (GeneralSecurityException e) {
            // Another key may carry the same prefix; try the next one.
          }
        }
      }
      // Raw keys get the whole input, prefix bytes included. They are also tried when every
      // prefixed key has failed.
      List<PrimitiveSet.Entry<KeyValue>> raw = primitives.getRawPrimitives();
      for (PrimitiveSet.Entry<KeyValue> entry : raw) {
        try {
          return entry.getPrimitive().decrypt(ciphertext, associatedData);
        } catch (GeneralSecurityException e) {
          // Try the next key.
        }
      }
      // The caught errors are dropped, so every failure ends in this one message.
      throw new GeneralSecurityException("decryption failed");
    }
  }
}
