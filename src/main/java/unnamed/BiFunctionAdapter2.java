/*
 * Adapts a Combiner to BiFunction: apply hands both arguments, in order, to combine and returns
 * its result unchanged.
 */
package unnamed;

public final class BiFunctionAdapter2 implements BiFunction {
   public final Combiner function;

   public BiFunctionAdapter2(Combiner function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object first, Object second) {
      return this.function.combine(first, second);
   }
}
