/*
 * Abstract base with a no-argument constructor; the marker overload ignores its argument and
 * delegates to that constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractBase {

    public AbstractBase() {}

    public AbstractBase(DefaultConstructorMarker marker) {
        this();
    }

}
