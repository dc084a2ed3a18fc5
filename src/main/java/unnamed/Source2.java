/*
 * A source that delivers its result to a single-style observer on subscribe.
 */
package unnamed;

public interface Source2<T> {
   void subscribe(SingleObserver<? super T> observer);
}
