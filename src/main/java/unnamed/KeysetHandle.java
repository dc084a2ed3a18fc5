/*
 * Wraps a keyset proto and builds one combined primitive from it. get turns each enabled key into
 * a primitive through KeyParser, collects them in a PrimitiveSet with the primary marked, and lets
 * KeyParser wrap the set. fromKeyset is the checked way in, and toString prints ids, types and
 * statuses.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;

import java.security.GeneralSecurityException;

/**
 * A keyset, and the primitive that its enabled keys make together.
 */
public final class KeysetHandle {
  public final Keyset keyset;

  public KeysetHandle(Keyset keyset) {
    this.keyset = keyset;
  }

  public static final KeysetHandle fromKeyset(Keyset keyset) throws GeneralSecurityException {
    // A null keyset, or one with no keys, is refused here; the constructor itself checks nothing.
    if (keyset == null || keyset.getKeyCount() <= 0) {
      throw new GeneralSecurityException("empty keyset");
    }
    return new KeysetHandle(keyset);
  }

  public Keyset getKeyset() {
    return keyset;
  }

  /**
   * The primitive of class {@code primitiveClass}: it writes with the primary key and reads what
   * any enabled key of the keyset wrote.
   */
  public <P> P get(Class<P> primitiveClass) throws GeneralSecurityException {
    PrimitiveSet<P> primitives = PrimitiveSet.newPrimitiveSet(primitiveClass);
    for (Keyset.Key key : keyset.getKeyList()) {
      // Keys of any other status are skipped entirely, so they neither write nor read.
      if (key.getStatus() == KeyStatusType.ENABLED) {
        P primitive = KeyParser.getPrimitive(key.getKeyData(), primitiveClass);
        PrimitiveSet.Entry<P> entry = primitives.addPrimitive(primitive, key);
        if (key.getKeyId() == keyset.getPrimaryKeyId()) {
          primitives.setPrimary(entry);
        }
      }
    }
    // A primary id that names a non-enabled key, or no key at all, ends here. For example, with
    // key 1 ENABLED, key 2 DISABLED and primary 2, no entry is set as primary and get throws.
    if (primitives.getPrimary() == null) {
      throw new GeneralSecurityException("keyset has no enabled primary key");
    }
    return KeyParser.wrap(primitives);
  }

  @Override
  public String toString() {
    // Key material stays out of the text; only the ids and types are shown.
    StringBuilder text = new StringBuilder("primary_key_id: ").append(keyset.getPrimaryKeyId());
    for (Keyset.Key key : keyset.getKeyList()) {
      text.append(", key { type_url: ").append(key.getKeyData().getTypeUrl())
          .append(", key_id: ").append(key.getKeyId())
          .append(", status: ").append(key.getStatus()).append(" }");
    }
    return text.toString();
  }
}
