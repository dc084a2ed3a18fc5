/*
 * Contract for a handle whose work can be cancelled with dispose and checked with isDisposed.
 */
package unnamed;

public interface Disposable {
   boolean isDisposed();

   void dispose();
}
