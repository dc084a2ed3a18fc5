package unnamed;

/**
 * Holds Disposables: remove disposes the one it takes out, contains only takes it out.
 */
public interface DisposableHost {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean contains(Disposable d);
}
