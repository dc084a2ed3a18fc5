package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemFilter<T,R> implements ThrowingFunction {

public static final ItemFilter INSTANCE = new ItemFilter<>();

public final List<MappingItem> apply(List<MappingItem> mapping) {
Intrinsics.checkParameterIsNotNull(mapping, "mapping");
List<MappingItem> returnedList = new ArrayList();
Iterator<MappingItem> it = mapping.iterator();
while(it.hasNext())
{
MappingItem item2 = it.next();
// Comparison uses areEqual against NoValue.INSTANCE. A new list is built in the original
// order, and the input is left unchanged.
if (!Intrinsics.areEqual(item2.getValue(), NoValue.INSTANCE)) {
returnedList.add(item2);
}

}

return returnedList;
}

@Override
public Object apply(Object o) {
// Unchecked cast; a non-List argument throws ClassCastException.
return apply((List) o);
}
}
