/*
 * Immutable result holder with one boolean flag, fixed at construction and read as a public field.
 */
package unnamed;

/**
 * The languages screen's result in onboarding: whether the chosen languages changed.
 */
public final class RecognizePickerScreen {
    public final boolean languagesChanged;

    public RecognizePickerScreen(boolean languagesChanged) {
        this.languagesChanged = languagesChanged;
    }
}
