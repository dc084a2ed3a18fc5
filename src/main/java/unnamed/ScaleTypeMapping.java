/*
 * Maps each Preview.ScaleType ordinal to a small index: CENTER_CROP gets 1, CENTER_INSIDE 2, FIT
 * 3, and any other constant 0.
 */
package unnamed;

public class ScaleTypeMapping {
  public static final int[] SCALE_TYPES = new int[Preview.ScaleType.values().length];

  static {
    // Each assignment is guarded on its own, so a missing constant leaves only its own slot at 0.
    try {
      SCALE_TYPES[Preview.ScaleType.CENTER_CROP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      SCALE_TYPES[Preview.ScaleType.CENTER_INSIDE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      SCALE_TYPES[Preview.ScaleType.FIT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
