/*
 * Serves serializers by class: provide tries getCachedAdapter first and otherwise asks the
 * inherited findProvider.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TypeAdapterRegistry
  extends ProviderGroup
{
  public final Map<String, Integer> integerMap = new HashMap();
  
  @Override
  public <T> Serializer<T> provide(Class<T> paramClass)
  {
    // A non-null cached serializer would be returned without consulting findProvider.
    Serializer<T> localObject = getCachedAdapter(paramClass);
    if (localObject == null) {
      return findProvider(paramClass);
    }
    return localObject;
  }
  
  /**
   * Always returns null, so provide always falls through to findProvider.
   */
  public final <T> Serializer<T> getCachedAdapter(Class<T> paramClass)
  {
    return null;
  }
}
