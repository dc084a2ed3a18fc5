package unnamed;

public enum NameStyle {
    FULL,
    FULL_STANDALONE,
    SHORT,
    SHORT_STANDALONE,
    NARROW,
    NARROW_STANDALONE;

    /**
     * Relies on each standalone style directly following its base style.
     */
    public NameStyle toNonStandalone() {
        // Clearing the lowest ordinal bit maps SHORT_STANDALONE (3) to SHORT (2). Base styles map
        // to themselves.
        return values()[ordinal() & -2];
    }
}
