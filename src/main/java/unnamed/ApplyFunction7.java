/*
 * Adapts a one-argument function to ThrowingFunction, so apply just returns the function's result
 * for the value.
 */
package unnamed;

public final class ApplyFunction7
  implements ThrowingFunction
{
  public final Function1 function;
  
  public ApplyFunction7(Function1 function)
  {
    this.function = function;
  }
  
  @Override
  public final Object apply(Object value)
  {
    return this.function.invoke(value);
  }
}
