/*
 * Holds one ExpiringCache; the no-argument constructor allows 5 entries, each expiring after 5
 * minutes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class CacheHolder {
   public final ExpiringCache cache;

   public CacheHolder() {
      this(5, 5L, TimeUnit.MINUTES);
   }

   public CacheHolder(int maxSize, long duration, TimeUnit timeUnit) {
      cache = new ExpiringCache(maxSize, duration, timeUnit);
   }
}
