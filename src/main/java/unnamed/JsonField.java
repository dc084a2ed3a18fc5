/*
 * Enum of JSON keys, each key derived once from its constant's name when the constant is created.
 */
package unnamed;

import java.util.Locale;

/**
 * Field names of the deep-link SDK's requests and events; each key is the constant's name in
 * snake case, e.g. IdentityID gives "identity_id".
 */
public enum JsonField {
    AppVersion,
    BranchIdentity,
    ContentDiscovery,
    DeviceFingerprintID,
    IdentityID,
    LinkClickID,
    ReferringBranchIdentity,
    SessionID;

    private final String key;

    JsonField() {
        this.key = name().replaceAll("ID$", "Id").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.US);
    }

    public String getKey() {
        return key;
    }
}
