package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What stays of the card finder's images and picks once some images are gone.
 */
public final class SelectionUtils {

    public static <T> List<T> minus(List<? extends T> images, Collection<?> removed) {
        List<T> result = new ArrayList<>(images);
        result.removeAll(removed);
        return result;
    }

    public static <T> Set<T> filterSelection(Set<? extends T> selection, Collection<?> removed) {
        Set<T> result = new LinkedHashSet<>(selection);
        result.removeAll(removed);
        return result;
    }
}
