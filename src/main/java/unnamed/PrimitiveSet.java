/*
 * Keeps primitives made from a keyset's keys, each tagged with the output prefix of its key:
 * addPrimitive accepts only ENABLED keys and computes the prefix, getPrimitive finds entries by
 * it, and setPrimary picks the ENABLED entry that getPrimary returns. Entries are only appended,
 * in call order, and primary stays null until setPrimary runs.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The primitives of a keyset, each under the output prefix that its key puts before what it
 * produces, with the primary one that new output comes from.
 */
public final class PrimitiveSet<P> {
  /**
   * Length of a TINK or LEGACY prefix: one version byte and the four-byte key id.
   */
  public static final int PREFIX_SIZE = 5;
  /**
   * Version byte of TINK prefixes; LEGACY and CRUNCHY both use the byte below.
   */
  public static final byte TINK_START_BYTE = 1;
  public static final byte LEGACY_START_BYTE = 0;
  /**
   * RAW keys add no prefix, so their entries are found by this empty array.
   */
  public static final byte[] RAW_PREFIX = new byte[0];

  /**
   * A primitive with the key it was made from.
   */
  public static final class Entry<P> {
    public final P primitive;
    public final byte[] identifier;
    public final KeyStatusType status;
    public final OutputPrefixType outputPrefixType;
    public final int keyId;

    public Entry(P primitive, byte[] identifier, KeyStatusType status,
        OutputPrefixType outputPrefixType, int keyId) {
      this.primitive = primitive;
      // Copied, so later changes to the caller's array don't alter the entry; a null identifier
      // throws NullPointerException here.
      this.identifier = Arrays.copyOf(identifier, identifier.length);
      this.status = status;
      this.outputPrefixType = outputPrefixType;
      this.keyId = keyId;
    }

    public P getPrimitive() {
      return primitive;
    }

    public byte[] getIdentifier() {
      // Returns a fresh copy each call, so callers can't change the stored prefix.
      return identifier == null ? null : Arrays.copyOf(identifier, identifier.length);
    }

    public KeyStatusType getStatus() {
      return status;
    }
  }

  public final Class<P> primitiveClass;
  public final List<Entry<P>> entries = new ArrayList<>();
  public Entry<P> primary;

  public PrimitiveSet(Class<P> primitiveClass) {
    this.primitiveClass = primitiveClass;
  }

  public static <P> PrimitiveSet<P> newPrimitiveSet(Class<P> primitiveClass) {
    return new PrimitiveSet<P>(primitiveClass);
  }

  /**
   * The prefix that a key of this output prefix type puts before its output.
   */
  public static byte[] getOutputPrefix(Keyset.Key key) throws GeneralSecurityException {
    switch (key.getOutputPrefixType()) {
      case LEGACY:
      case CRUNCHY:
        // ByteBuffer writes the id big-endian: key id 0x01020304 gives 00 01 02 03 04 here and 01
        // 01 02 03 04 for TINK.
        return ByteBuffer.allocate(PREFIX_SIZE).put(LEGACY_START_BYTE).putInt(key.getKeyId()).array();
      case TINK:
        return ByteBuffer.allocate(PREFIX_SIZE).put(TINK_START_BYTE).putInt(key.getKeyId()).array();
      case RAW:
        return RAW_PREFIX;
      default:
        // Any other type, such as an unrecognized enum value, is refused.
        throw new GeneralSecurityException("unknown output prefix type");
    }
  }

  public Entry<P> getPrimary() {
    return primary;
  }

  public void setPrimary(Entry<P> primary) {
    if (primary == null) {
      throw new IllegalArgumentException("the primary entry must be non-null");
    }
    if (primary.getStatus() != KeyStatusType.ENABLED) {
      throw new IllegalArgumentException("the primary entry has to be ENABLED");
    }
    this.primary = primary;
  }

  public Entry<P> addPrimitive(P primitive, Keyset.Key key) throws GeneralSecurityException {
    if (key.getStatus() != KeyStatusType.ENABLED) {
      throw new GeneralSecurityException("only ENABLED key is allowed");
    }
    // The entry stores the computed prefix rather than the key, plus its status, type and id.
    Entry<P> entry = new Entry<P>(primitive, getOutputPrefix(key), key.getStatus(),
        key.getOutputPrefixType(), key.getKeyId());
    // There is no duplicate check: adding the same key twice gives two entries, and getPrimitive
    // returns both.
    entries.add(entry);
    return entry;
  }

  /**
   * The entries whose output starts with {@code identifier}.
   */
  public List<Entry<P>> getPrimitive(byte[] identifier) {
    List<Entry<P>> found = new ArrayList<>();
    for (Entry<P> entry : entries) {
      // A linear scan comparing contents, not references; a prefix of another length simply
      // matches nothing.
      if (Arrays.equals(entry.identifier, identifier)) {
        found.add(entry);
      }
    }
    // The list is new per call and read-only; it is empty when nothing matches.
    return Collections.unmodifiableList(found);
  }

  public List<Entry<P>> getRawPrimitives() {
    return getPrimitive(RAW_PREFIX);
  }

  public Class<P> getPrimitiveClass() {
    return primitiveClass;
  }
}
