/*
 * Immutable bundle of user-facing texts for permission hints, rationale and settings dialogs, and
 * image-capture hints. The constructor passes every argument to ParameterChecks.checkNotNull
 * before it assigns any field, and each getter returns its field unchanged. The constructor
 * parameters have longer names than the fields they fill, so the argument position, not the name,
 * decides which text goes where.
 */
package unnamed;

public final class UiStrings {

    /**
     * General permission hint texts: the title and the message.
     */
    public final String permissionHintTitle;
    public final String permissionHintMessage;
    /**
     * Rationale dialog texts: the positive and negative button labels, then the title and the
     * message.
     */
    public final String permissionRationalePositiveButton;
    public final String permissionRationaleNegativeButton;
    public final String permissionRationaleTitle;
    public final String permissionRationaleMessage;
    /**
     * Settings dialog texts, in the same order as the rationale group: positive button, negative
     * button, title, message.
     */
    public final String permissionSettingsPositiveButton;
    public final String permissionSettingsNegativeButton;
    public final String permissionSettingsTitle;
    public final String permissionSettingsMessage;

    /**
     * Image-capture hints for the started state and for the not acceptable and acceptable
     * conditions.
     */
    public final String imageCaptureHintStarted;
    public final String imageCaptureHintNotAcceptableCondition;
    public final String imageCaptureHintAcceptableCondition;

    /**
     * Takes thirteen strings in the same order as the fields are declared; because all of them are
     * Strings, swapping two still compiles but shows the wrong text.
     */
    public UiStrings(String needPermissionHintTitle,
                     String needPermissionHintMessage,
                     String dialogPermissionRationalePositiveButton,
                     String dialogPermissionRationaleNegativeButton,
                     String dialogPermissionRationaleTitle,
                     String dialogPermissionRationaleMessage,
                     String dialogPermissionSettingsPositiveButton,
                     String dialogPermissionSettingsNegativeButton,
                     String dialogPermissionSettingsTitle,
                     String dialogPermissionSettingsMessage,
                     String imageCaptureHintStarted,
                     String imageCaptureHintNotAcceptableCondition,
                     String imageCaptureHintAcceptableCondition) {
        // Each check is labeled with the parameter's own name, such as needPermissionHintTitle,
        // and not with the field name it fills.
        ParameterChecks.checkNotNull(needPermissionHintTitle, "needPermissionHintTitle");

        ParameterChecks.checkNotNull(needPermissionHintMessage, "needPermissionHintMessage");

        // The rationale and settings groups are checked button labels first, then title and
        // message, matching the parameter order.
        ParameterChecks.checkNotNull(dialogPermissionRationalePositiveButton, "dialogPermissionRationalePositiveButton");

        ParameterChecks.checkNotNull(dialogPermissionRationaleNegativeButton, "dialogPermissionRationaleNegativeButton");

        ParameterChecks.checkNotNull(dialogPermissionRationaleTitle, "dialogPermissionRationaleTitle");

        ParameterChecks.checkNotNull(dialogPermissionRationaleMessage, "dialogPermissionRationaleMessage");

        ParameterChecks.checkNotNull(dialogPermissionSettingsPositiveButton, "dialogPermissionSettingsPositiveButton");

        ParameterChecks.checkNotNull(dialogPermissionSettingsNegativeButton, "dialogPermissionSettingsNegativeButton");

        ParameterChecks.checkNotNull(dialogPermissionSettingsTitle, "dialogPermissionSettingsTitle");

        ParameterChecks.checkNotNull(dialogPermissionSettingsMessage, "dialogPermissionSettingsMessage");

        // The capture-hint texts are checked last, matching their position at the end of the
        // parameter list.
        ParameterChecks.checkNotNull(imageCaptureHintStarted, "imageCaptureHintStarted");

        ParameterChecks.checkNotNull(imageCaptureHintNotAcceptableCondition, "imageCaptureHintNotAcceptableCondition");

        ParameterChecks.checkNotNull(imageCaptureHintAcceptableCondition, "imageCaptureHintAcceptableCondition");

        // Assignment starts only after all thirteen checks. Each need- or dialog-prefixed
        // parameter goes to the field with the shorter name.
        this.permissionHintTitle = needPermissionHintTitle;
        this.permissionHintMessage = needPermissionHintMessage;
        this.permissionRationalePositiveButton = dialogPermissionRationalePositiveButton;
        this.permissionRationaleNegativeButton = dialogPermissionRationaleNegativeButton;
        this.permissionRationaleTitle = dialogPermissionRationaleTitle;
        this.permissionRationaleMessage = dialogPermissionRationaleMessage;
        this.permissionSettingsPositiveButton = dialogPermissionSettingsPositiveButton;
        this.permissionSettingsNegativeButton = dialogPermissionSettingsNegativeButton;
        this.permissionSettingsTitle = dialogPermissionSettingsTitle;
        this.permissionSettingsMessage = dialogPermissionSettingsMessage;
        this.imageCaptureHintStarted = imageCaptureHintStarted;
        this.imageCaptureHintNotAcceptableCondition = imageCaptureHintNotAcceptableCondition;
        this.imageCaptureHintAcceptableCondition = imageCaptureHintAcceptableCondition;
    }

    /**
     * The getters are listed in a different order from the fields; each one returns the stored
     * String reference directly.
     */
    public final String getPermissionRationaleMessage() {
        return permissionRationaleMessage;
    }

    public final String getPermissionRationaleNegativeButton() {
        return permissionRationaleNegativeButton;
    }

    public final String getPermissionRationalePositiveButton() {
        return permissionRationalePositiveButton;
    }

    public final String getPermissionRationaleTitle() {
        return permissionRationaleTitle;
    }

    public final String getPermissionSettingsMessage() {
        return permissionSettingsMessage;
    }

    public final String getPermissionSettingsNegativeButton() {
        return permissionSettingsNegativeButton;
    }

    public final String getPermissionSettingsPositiveButton() {
        return permissionSettingsPositiveButton;
    }

    public final String getPermissionSettingsTitle() {
        return permissionSettingsTitle;
    }

    /**
     * The three capture-hint getters appear here in the reverse of their field order.
     */
    public final String getImageCaptureHintAcceptableCondition() {
        return imageCaptureHintAcceptableCondition;
    }

    public final String getImageCaptureHintNotAcceptableCondition() {
        return imageCaptureHintNotAcceptableCondition;
    }

    public final String getImageCaptureHintStarted() {
        return imageCaptureHintStarted;
    }

    /**
     * The general hint getters come last, although their fields are declared first.
     */
    public final String getPermissionHintMessage() {
        return permissionHintMessage;
    }

    public final String getPermissionHintTitle() {
        return permissionHintTitle;
    }
}
