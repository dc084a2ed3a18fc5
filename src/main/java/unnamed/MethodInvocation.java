/*
 * Holds a reflected method together with the parameter list it was called with, and formats both
 * as text.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final Method method;
    public final List<?> parameters;

    public MethodInvocation(Method aMethod, List<?> list) {
        this.method = aMethod;
        // The read-only wrapper is a view, so later changes made through the caller's own list
        // still show through.
        this.parameters = Collections.unmodifiableList(list);
    }

    public Method getMethod() {
        return method;
    }

    public String toString() {

        // Prints the declaring class's full name, then the method name and the parameter list, for
        // example com.x.Foo.bar() [1, a].
        return String.format("%s.%s() %s",
                this.method.getDeclaringClass().getName(),
                this.method.getName(),
                this.parameters);
    }

}
