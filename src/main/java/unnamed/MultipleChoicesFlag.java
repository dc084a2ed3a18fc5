/*
 * Wraps a boxed Boolean with no null check, so get() returns whatever was bound, null included.
 */
package unnamed;

/**
 * Whether a gallery screen lets several images be picked; bound as "allow_multiple_choices".
 */
public final class MultipleChoicesFlag {
    public final Boolean value;

    public MultipleChoicesFlag(Boolean value) {
        this.value = value;
    }

    public final Boolean get() {
        return value;
    }
}
