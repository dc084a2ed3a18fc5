/*
 * Singleton one-argument function that maps an ItemCollection to its iterator. The untyped invoke
 * casts its argument and delegates to the typed one.
 */
package unnamed;

import java.util.Iterator;

final public class IteratorFunction extends FunctionBase implements Function1 {
    public static final IteratorFunction INSTANCE;

    public final Iterator invoke(ItemCollection it) {
        // A null collection throws here, before iterator() is called.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.iterator();
    }

    static {
        // Created once when the class loads.
        IteratorFunction iteratorFunction = new IteratorFunction();
        INSTANCE = iteratorFunction;
    }

    public IteratorFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((ItemCollection) o);
    }
}
