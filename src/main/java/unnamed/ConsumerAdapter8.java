/*
 * Adapts a UnaryFunction to ValueConsumer: each value goes to the function, whose result must be
 * non-null and is then dropped.
 */
package unnamed;

public final class ConsumerAdapter8 implements ValueConsumer {
   public final UnaryFunction function;

   @Override
   public final void accept(Object it) {
      Checks.checkExpressionValueIsNotNull(this.function.invoke(it), "invoke(...)");
   }

   public ConsumerAdapter8(UnaryFunction function) {
      this.function = function;
   }
}
