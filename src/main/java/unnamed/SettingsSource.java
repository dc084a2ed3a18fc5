package unnamed;

/**
 * Source of settings: enabled flag, configuration and current status.
 */
public interface SettingsSource {
    boolean isEnabled();

    ProtoSyntax getConfig();

    Status getStatus();
}
