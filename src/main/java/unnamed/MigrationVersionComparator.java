/*
 * Sorts FlagOption items in ascending getPriority order. Integer.compare avoids the overflow a
 * subtraction could hit on extreme values.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders migrations by the version they lead to.
 */
public final class MigrationVersionComparator implements Comparator<FlagOption> {
    @Override
    public int compare(FlagOption a, FlagOption b) {
        return Integer.compare(a.getPriority(), b.getPriority());
    }
}
