/*
 * Observable property that hands each newly assigned click callback to the view holder's adapter,
 * so image clicks reach the latest callback.
 */
package unnamed;

public final class ObservableBinding
  extends ObservableProperty
{
  public final Object capturedValue;
  public final NeuralNetworkViewHolder binding;
  
  public ObservableBinding(Object capturedValue, Object initialValue, NeuralNetworkViewHolder binding)
  {
    super(initialValue);
    this.capturedValue = capturedValue;
    this.binding = binding;
  }
  
  @Override
  public void afterChange(KProperty property, Object oldObject, Object newObject)
  {
    Intrinsics.checkParameterIsNotNull(property, "property");
    // Values must be Function1 or null, or these casts throw ClassCastException.
    Function1 newValue = (Function1)newObject;
    Function1 oldValue = (Function1)oldObject;
    NeuralNetworkViewHolder.access$getAdapter$p(this.binding).setOnBucketImageClickListener(newValue);
  }
}
