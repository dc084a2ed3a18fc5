/*
 * Listener that is also a CoroutineJob and receives events through onEvent with an ErrorSource.
 */
package unnamed;

public interface ContactEventListener extends CoroutineJob {
   void onEvent(ErrorSource source);
}
