/*
 * Contract for objects that are set up through prepare() and report through isReady() whether they
 * are ready.
 */
package unnamed;

public interface Preparable {
    void prepare();

    boolean isReady();
}
