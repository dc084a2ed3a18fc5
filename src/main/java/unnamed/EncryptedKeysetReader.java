/*
 * Reads a keyset from a source, either still encrypted as an EncryptedKeyset or as a plain Keyset.
 */
package unnamed;

import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.Keyset;

import java.io.IOException;

public interface EncryptedKeysetReader {
    EncryptedKeyset readEncrypted() throws IOException;

    Keyset read() throws IOException;
}
