package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
   public static final Scheduler2 mainThreadScheduler;

   /** Get the {@link Scheduler2} for the main application thread.
    * @return the scheduler */
   public static Scheduler2 getMainThreadScheduler() {
      return SchedulerHooks.onMainThreadScheduler(mainThreadScheduler);
   }

   static {
      // The public scheduler comes from initMainThreadScheduler, not from MainThreadHolder. The
      // getter passes it through onMainThreadScheduler on every call.
      mainThreadScheduler = SchedulerHooks.initMainThreadScheduler(new NullResultCallable());
   }

   // Holds the scheduler bound to the main looper.
   static final class MainThreadHolder {
      public static final Scheduler2 mainThreadScheduler;

      static {
         mainThreadScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
      }
   }
}
