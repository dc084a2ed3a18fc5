/*
 * Declares thread checks, nanosecond time, tagged delayed scheduling, pause, resume, flush, reset
 * and Runnable wrapping.
 */
package unnamed;

public interface ThreadSupport {
    void checkThread(Thread expectedThread);
    long nanoTime();
    void scheduleDelayed(Object tag,  long delayNanos);
    void pause();
    void resume();
    void flush();
    void reset();
    Runnable wrap(Runnable runnable);
}
