package unnamed;

/**
 * Something that can be stopped and asked whether it has stopped.
 */
public interface Stoppable {
  public void stop();
  public boolean isStopped();
}
