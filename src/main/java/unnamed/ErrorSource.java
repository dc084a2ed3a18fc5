/*
 * Job that can report the Throwable it failed with.
 */
package unnamed;

public interface ErrorSource extends CoroutineJob {
   Throwable getError();
}
