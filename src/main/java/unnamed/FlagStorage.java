/*
 * Two boolean flags, each set directly, read once as a Single, or observed for changes.
 */
package unnamed;

public interface FlagStorage {
   void setFlag(boolean value);

   Single<Boolean> getFlag();

   Observable<Boolean> observeFlagChanges();

   Single<Boolean> getSecondaryFlag();

   void setSecondaryFlag(boolean value);

   Observable<Boolean> observeSecondaryFlagChanges();
}
