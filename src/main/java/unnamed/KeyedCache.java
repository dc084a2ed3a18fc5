package unnamed;

/**
 * Simple keyed cache interface.
 */
public interface KeyedCache {

  /**
   * Entries are found and removed by string key. put takes only the entry.
   */
  CacheEntry get(String key);

  void put(CacheEntry entry);

  public void remove(String key);
}
