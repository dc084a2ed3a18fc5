/*
 * Holds the capture screen's look: theme, hint visibility, enabled flag, color and rotation, plus
 * the UiStrings given at construction. The setters for hint, theme and rotation first store the
 * new value and then call the listener's onChanged, so the listener can read current values from
 * the getters. There is no change check and no batching: each setter call gives one notification.
 */
package unnamed;

import com.mitavik.mobile.uicomponents.CaptureView;

/**
 * Capture screen UI settings that notify one listener on each change.
 */
public final class CaptureUISettings implements CaptureView.UISettings {
    /**
     * Single listener; setting another replaces it, and null stops notifications.
     */
    public CaptureSettingsListener listener;
    /**
     * Starts at 0; setRotation is the method here that changes it and notifies the listener.
     */
    public int rotation;
    /**
     * Fixed at construction, and not null at that point, since the constructor rejects null.
     */
    public final UiStrings xmlSettings;

    public boolean enabled;
    public boolean hintVisible;
    public Integer color;
    public CaptureView.UISettings.UITheme theme;

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isHintVisible() {
        return this.hintVisible;
    }

    public final UiStrings getXmlSettings() {
        return this.xmlSettings;
    }

    /**
     * Starts with the light theme, hint shown and enabled; no color is set.
     */
    public CaptureUISettings(UiStrings xmlUISettings) {
        // Throws before any field is set, so a null argument leaves no partly built object.
        Intrinsics.checkParameterIsNotNull(xmlUISettings, "xmlUISettings");
        this.xmlSettings = xmlUISettings;
        this.theme = CaptureView.UISettings.UITheme.LIGHT;
        this.hintVisible = true;
        this.enabled = true;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final void setListener(CaptureSettingsListener captureSettingsListener) {
        this.listener = captureSettingsListener;
    }

    /**
     * Notifies even when the value is unchanged.
     */
    @Override
    public void setHintVisible(boolean z) {
        this.hintVisible = z;
        // Reading the field once into a local keeps the null check and the call on the same
        // reference, even if setListener runs in between.
        CaptureSettingsListener captureSettingsListener = this.listener;
        if (captureSettingsListener != null) {
            captureSettingsListener.onChanged();
        }
    }

    @Override
    public void setTheme(CaptureView.UISettings.UITheme uITheme) {
        // A null theme throws here, before the field or the listener is touched.
        Intrinsics.checkParameterIsNotNull(uITheme, "theme");
        this.theme = uITheme;
        CaptureSettingsListener captureSettingsListener = this.listener;
        if (captureSettingsListener != null) {
            captureSettingsListener.onChanged();
        }
    }

    /**
     * The listener is called after the field is stored, so it reads the new value.
     */
    public final void setRotation(int i) {
        this.rotation = i;
        CaptureSettingsListener captureSettingsListener = this.listener;
        if (captureSettingsListener != null) {
            captureSettingsListener.onChanged();
        }
    }

    public CaptureView.UISettings.UITheme getTheme() {
        return this.theme;
    }

    /**
     * Null when no color has been set.
     */
    public Integer getColor() {
        return this.color;
    }

    public interface CaptureSettingsListener {
        void onChanged();
    }
}
