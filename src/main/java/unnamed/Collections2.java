/*
 * A static holder that cannot be instantiated; emptyList returns the JDK's shared immutable empty
 * list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The Kotlin runtime copy's shared empty list.
 */
public final class Collections2 {
    private Collections2() {
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
