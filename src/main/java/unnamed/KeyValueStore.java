/*
 * String-keyed store contract covering reads, writes, removal, conditional set, reset,
 * invalidation and several presence checks; no behavior is defined here.
 */
package unnamed;

public interface KeyValueStore {
   String getString(String key);

   boolean containsKey(String key);

   String readValue(String key);

   void writeValue(String key, String value);

   void removeKey(String key);

   void reset(String key);

   void setValueIfAbsent(String key, String value);

   void invalidate(String key);

   boolean isSet(String key);

   boolean hasFlag(String key);
}
