/*
 * Abstract source of a long timestamp, to be given by subclasses.
 */
package unnamed;

public abstract class TimestampProvider {
   public abstract long getTimestamp();
}
