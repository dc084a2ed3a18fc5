/*
 * Builds a lookup table from ConstraintAnchor.Type ordinals to the case numbers 1 through 8, so
 * that a switch over an anchor type can branch on a plain int. The table is sized to the enum's
 * current constant count and is filled once, when the class is initialized.
 */
package unnamed;

import android.support.constraint.solver.widgets.ConstraintAnchor;

public class AlignmentSwitchMap {
    // Maps anchor types to the case numbers of switch statements over them.
    public static final int[] $SwitchMap$unnamed$Anchor$Type = new int[ConstraintAnchor.Type.values().length];

    static {
        try {
            // Each assignment sits in its own try, so a constant missing from the enum at run time
            // throws NoSuchFieldError there and leaves its slot at 0, the same value as any
            // ordinal not listed.
            $SwitchMap$unnamed$Anchor$Type[ConstraintAnchor.Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Anchor$Type[ConstraintAnchor.Type.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Anchor$Type[ConstraintAnchor.Type.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Anchor$Type[ConstraintAnchor.Type.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Anchor$Type[ConstraintAnchor.Type.BASELINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Anchor$Type[ConstraintAnchor.Type.CENTER_X.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Anchor$Type[ConstraintAnchor.Type.CENTER_Y.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Anchor$Type[ConstraintAnchor.Type.CENTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
