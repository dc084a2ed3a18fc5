/*
 * Observable property that asks the adapter to redraw its list after every assignment, even when
 * the value stays the same.
 */
package unnamed;

public final class ListAdapterProperty
  extends ObservableProperty
{
  public final Object capturedValue;
  public final LanguageAdapter adapter;
  
  public ListAdapterProperty(Object capturedValue, Object initialValue, LanguageAdapter adapter)
  {
    super(initialValue);
    this.capturedValue = capturedValue;
    this.adapter = adapter;
  }
  
  @Override
  public void afterChange(KProperty property, Object oldObject, Object newObject)
  {
    Intrinsics.checkParameterIsNotNull(property, "property");
    // Values must be Function1 or null, or these casts throw ClassCastException.
    Function1 newValue = (Function1)newObject;
    Function1 oldValue = (Function1)oldObject;
    this.adapter.notifyDataSetChanged();
  }
}
