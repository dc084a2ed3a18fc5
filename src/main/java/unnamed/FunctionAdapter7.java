/*
 * Adapts a Function1 to Function4 by forwarding each apply call to invoke3.
 */
package unnamed;

public final class FunctionAdapter7 implements Function4 {
   public final Function1 function;

   public FunctionAdapter7(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object p0) {
      return function.invoke3(p0);
   }
}
