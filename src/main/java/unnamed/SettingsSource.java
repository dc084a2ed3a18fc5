/*
 * Exposes an enabled flag, a ProtoSyntax config and a protobuf status message.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public interface SettingsSource {
    boolean isEnabled();

    ProtoSyntax getConfig();

    MessageLite getStatus();
}
