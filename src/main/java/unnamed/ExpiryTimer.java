/*
 * Starts a four-second timeout on the first start() call and reports expiry once.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ExpiryTimer {
   public boolean expired;
   public Long startTime;
   public static final ExpiryTimer.Companion Companion;
   public static final long TIMEOUT_MS;

   public final void start() {
      // Later calls keep the first start time, so calling start again does not extend the timeout.
      if (this.startTime == null) {
         this.startTime = System.currentTimeMillis();
      }

   }

   public final void clear() {
      // Only the start time is reset; the expired flag stays set, so after one expiry tryExpire
      // keeps returning false.
      this.startTime = null;
   }

   /** Reports the expiry only once, the first time the timeout has passed since {@link #start()}. */
   public final boolean tryExpire() {
      if (this.expired) {
         return false;
      } else {
         Long startTime = this.startTime;
         if (startTime != null) {
            long start = ((Number)startTime).longValue();
            // The elapsed time must be strictly greater than the timeout: 4001 ms sets expired and
            // returns true, while 4000 ms returns false.
            return System.currentTimeMillis() - start > TIMEOUT_MS && !this.expired ? (this.expired = true) : false;
         } else {
            return false;
         }
      }
   }

   static {
      Companion = new ExpiryTimer.Companion(null);
      TIMEOUT_MS = TimeUnit.SECONDS.toMillis((long)4);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
