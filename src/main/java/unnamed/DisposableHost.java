/*
 * Contract for a container of Disposables; each operation reports its outcome as a boolean.
 */
package unnamed;

/**
 * Holds Disposables: remove disposes the one it takes out, delete only takes it out.
 */
public interface DisposableHost {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
