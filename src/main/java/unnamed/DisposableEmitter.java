/*
 * An Emitter that can be tied to a Disposable and asked whether it is disposed.
 */
package unnamed;

public interface DisposableEmitter<T> extends Emitter<T> {
  void setDisposable(Disposable disposable);

  boolean isDisposed();
}
