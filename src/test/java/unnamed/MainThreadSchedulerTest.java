/*
 * Checks that RxSchedulers.mainThread() delivers a value on the main looper's thread and only once
 * that looper runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Results computed on a worker reach the presenters on the main looper, through RxSchedulers. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadSchedulerTest {

    @Test
    public void observeOnMainThreadDeliversOnTheMainLooper() {
        RxSchedulers schedulers = new RxSchedulers();
        AtomicReference<String> seen = new AtomicReference<>();
        // observeOn queues delivery on the main looper, so seen stays null until the looper is
        // idled.
        Single.just("card").observeOn(schedulers.mainThread())
                .subscribe(v -> seen.set(v + "@" + Thread.currentThread().getName()));
        assertNull(seen.get());
        shadowOf(Looper.getMainLooper()).idle();
        // The value is tagged with the thread name, which proves where the subscriber ran.
        assertEquals("card@" + Looper.getMainLooper().getThread().getName(), seen.get());
    }
}
