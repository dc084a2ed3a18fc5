/*
 * Holds fixed integer identifiers for attributes named after coordinator layout, font provider,
 * keyline and layout-anchor settings.
 */
package unnamed;

/**
 * Each value is a compile-time constant, so classes that read it get the number inlined when they
 * are compiled, and changing a value here does not reach them until they are recompiled.
 */
public final class AttrIds {
   /**
    * The identifiers are all distinct and increase in the order they are declared.
    */
   public static final int coordinatorLayoutStyle = 2130968711;
   public static final int font = 2130968775;
   public static final int fontProviderAuthority = 2130968777;
   public static final int fontProviderCerts = 2130968778;
   public static final int fontProviderFetchStrategy = 2130968779;
   public static final int fontProviderFetchTimeout = 2130968780;
   public static final int fontProviderPackage = 2130968781;
   public static final int fontProviderQuery = 2130968782;
   public static final int fontStyle = 2130968783;
   public static final int fontWeight = 2130968784;
   public static final int keylines = 2130968824;
   public static final int layout_anchor = 2130968827;
   public static final int layout_anchorGravity = 2130968828;
   public static final int layout_behavior = 2130968829;
   public static final int layout_dodgeInsetEdges = 2130968869;
   public static final int layout_insetEdge = 2130968879;
   public static final int layout_keyline = 2130968880;
   public static final int statusBarBackground = 2130968990;

    
}
