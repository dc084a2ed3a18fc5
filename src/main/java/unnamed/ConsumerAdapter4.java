/*
 * Adapts a Function1 to the Consumer interface: each accepted value goes to the function, whose
 * result must be non-null and is then discarded.
 */
package unnamed;

public final class ConsumerAdapter4 implements Consumer {
   public final Function1 function;

   public ConsumerAdapter4(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
   }
}
