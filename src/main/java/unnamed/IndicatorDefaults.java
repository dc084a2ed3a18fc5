/*
 * Holds five compile-time int constants named for indicator defaults. Because they are constants,
 * their values are inlined into any code that reads them.
 */
package unnamed;

public final class IndicatorDefaults {
    public static final int default_circle_indicator_centered = 2131034117;
    public static final int default_circle_indicator_snap = 2131034118;
    public static final int default_line_indicator_centered = 2131034119;
    public static final int default_title_indicator_selected_bold = 2131034120;
    public static final int default_underline_indicator_fades = 2131034121;
}
