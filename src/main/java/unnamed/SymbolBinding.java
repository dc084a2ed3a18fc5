/*
 * Enumerates three symbol binding kinds; declaration order sets their ordinals.
 */
package unnamed;

public enum SymbolBinding {
  
  LOCAL,
  WEAK,
  GLOBAL;
  
  SymbolBinding() {
    
  }
}
