/*
 * Declares access to a timestamp and to a count that can be incremented and reset.
 */
package unnamed;

public interface Timestamped {
   long getTimestamp();

   void setTimestamp(long timestamp);

   void reset();

   int getCount();

   void increment();
}
