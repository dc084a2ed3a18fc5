/*
 * Creates and checks Tink AES-GCM-HKDF streaming keys from their key format. int_ rejects formats
 * with a key size under 16 bytes and passes the params to xka.do__3. for_ builds a key whose key
 * bytes come from vla.a for the requested size, with the format's params and helper's version.
 * if__2 parses a serialized format.
 */
package unnamed;

import com.google.crypto.tink.proto.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.proto.AesGcmHkdfStreamingKeyFormat;

import java.security.GeneralSecurityException;

public class AesGcmHkdfStreamingKeyFactory
    extends pia.a<AesGcmHkdfStreamingKeyFormat, AesGcmHkdfStreamingKey> {

  public final xka helper;

  public AesGcmHkdfStreamingKeyFactory(xka helper, Class keyClass) {
    super(keyClass);
    this.helper = helper;
  }

  @Override
  public AesGcmHkdfStreamingKey for_(AesGcmHkdfStreamingKeyFormat keyFormat)
      throws GeneralSecurityException {
    return AesGcmHkdfStreamingKey.newBuilder()
        .setKeyValue(Dna.transient_(vla.a(keyFormat.getKeySize())))
        .setParams(keyFormat.getParams())
        .setVersion(helper.g())
        .build();
  }

  @Override
  public void int_(AesGcmHkdfStreamingKeyFormat keyFormat)
      throws GeneralSecurityException {
    // A key size of 16 passes and 15 throws, before the params are looked at.
    if (keyFormat.getKeySize() < 16) {
      throw new GeneralSecurityException("key_size must be at least 16 bytes");
    }
    xka.do__3(keyFormat.getParams());
  }

  @Override
  public AesGcmHkdfStreamingKeyFormat if__2(Dna byteString)
      throws doa {
    return AesGcmHkdfStreamingKeyFormat
        .parseFrom(byteString, Pna.a());
  }
}
