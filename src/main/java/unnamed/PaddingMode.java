/*
 * Padding modes; shouldPad picks its rule by ordinal, so reordering the constants changes results.
 */
package unnamed;

public enum PaddingMode
{
  NORMAL,  ALWAYS,  NEVER,  NOT_NEGATIVE,  EXCEEDS_PAD;
  
  private PaddingMode() {}
  
  public boolean shouldPad(boolean first, boolean second, boolean third)
  {
    switch (ordinal())
    {
    case 0: 
      return (!first) || (!second);
    case 1: 
    case 4: 
      return true;
    default: 
      // NEVER and NOT_NEGATIVE both take this rule.
      return (!second) && (!third);
    }
  }
}
