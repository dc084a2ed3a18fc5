/*
 * Implements ItemInfo with fixed values. The label and the name are both STORE_NAME, and the key
 * is computed from that constant on each call.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The security configurator of the account store (PreferencesStore2): the preferences file's name
 * (getName), the file copy's name (getDescription) and the AES key of both (getPayload).
 */
public final class AccountKey implements ItemInfo {
    public static final String STORE_NAME = "com.mitavik.mobile.bcr.sync";

    @Override
    public String getLabel() {
        return STORE_NAME;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public byte[] getPayload() {
        try {
            // The key is the first 16 bytes of the SHA-256 digest of STORE_NAME in UTF-8, which is
            // 128 bits for AES, so every call returns equal bytes.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(STORE_NAME.getBytes(StandardCharsets.UTF_8));
            return Arrays.copyOf(digest, 16);
        } catch (NoSuchAlgorithmException e) {
            // The checked exception becomes an unchecked one, so callers of getPayload need no
            // catch.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getDescription() {
        return ".sync";
    }

    @Override
    public String getName() {
        return STORE_NAME;
    }
}
