/*
 * Adds a nested callback type that receives the new boolean flag.
 */
package unnamed;

public interface BooleanStateSource extends BooleanStateProvider {
    interface FlagCallback {
        void onChanged(boolean flag);
    }
}
