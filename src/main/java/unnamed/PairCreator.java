/*
 * Combines two values into a Pair through Pairs.pairOf, using one shared raw-typed INSTANCE for
 * all type arguments.
 */
package unnamed;

public final class PairCreator<T1, T2, R> implements Combiner<T1, T2, Pair<? extends T1, ? extends T2>> {
	
   public static final PairCreator INSTANCE = new PairCreator<>();
   
   @Override
   public final Pair<T1, T2> apply(T1 t, T2 u) {
	   return Pairs.pairOf(t, u);
	   }
   
}
