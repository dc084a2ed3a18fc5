/*
 * Adapts a Function1 to ThrowingFunction by passing apply's argument to invoke and returning its
 * result unchanged.
 */
package unnamed;

public final class FunctionAdapter10 implements ThrowingFunction {
   public final Function1 function;

   public FunctionAdapter10(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
