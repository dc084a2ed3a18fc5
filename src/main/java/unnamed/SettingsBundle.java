/*
 * Groups the audio info, the do-not-disturb value and the global settings into one object with
 * final fields, and the constructor rejects a null for any of the three. The nested Factory has
 * only constructors, and FACTORY is its single static instance.
 */
package unnamed;

public final class SettingsBundle implements SettingsSource {

    public static final SettingsBundle.Factory FACTORY = new SettingsBundle.Factory((DefaultConstructorMarker)null);

    public final AudioInfo audioInfo;

    public final Marker4 dontDisturbInfo;

    public final GlobalSettings globalSettings;

    public SettingsBundle(AudioInfo audioInfo, Marker4 dontDisturbInfo, GlobalSettings globalSettings) {
        Intrinsics.checkParameterIsNotNull(audioInfo, "audioInfo");
        Intrinsics.checkParameterIsNotNull(dontDisturbInfo, "dontDisturbInfo");
        Intrinsics.checkParameterIsNotNull(globalSettings, "globalSettings");
        this.audioInfo = audioInfo;
        this.dontDisturbInfo = dontDisturbInfo;
        this.globalSettings = globalSettings;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
