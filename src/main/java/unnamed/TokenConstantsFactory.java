/*
 * Tells the scope framework that TokenConstants has no scope and is no singleton. wrap returns the
 * scope unchanged.
 */
package unnamed;

public final class TokenConstantsFactory implements ComponentFactory<TokenConstants> {
   @Override
   public TokenConstants create(Scope scope) {
      // The scope is ignored; every call returns a new TokenConstants.
      return new TokenConstants();
   }

   @Override
   public boolean hasScopeAnnotation() {
      return false;
   }

   @Override
   public Scope wrap(Scope scope) {
      return scope;
   }

   @Override
   public boolean hasSingletonAnnotation() {
      return false;
   }
}
