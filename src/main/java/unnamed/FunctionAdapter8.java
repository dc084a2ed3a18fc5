/*
 * Adapts a one-argument function to the throwing-function interface by forwarding each call to it.
 */
package unnamed;

public final class FunctionAdapter8 implements ThrowingFunction {
   public final Function1 mapper;

   public FunctionAdapter8(Function1 mapper) {
      this.mapper = mapper;
   }

   @Override
   public final Object apply(Object value) {
      return this.mapper.invoke(value);
   }
}
