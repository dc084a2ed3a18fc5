/*
 * Turns a Maybe into a Single. The Maybe's value goes to a mapper that returns a SingleSource, and
 * that Single's outcome is relayed downstream. FlatMapObserver watches the Maybe, and on success
 * it subscribes an InnerObserver. The InnerObserver takes over the shared disposable slot, so one
 * dispose cancels whichever stage is running. An empty Maybe fails the Single with
 * NoSuchElementException, and errors from either stage go straight downstream.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeToSingleFlatMap<T, R> extends Single<R> {
  public final MaybeSource<T> source;

  public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

  public MaybeToSingleFlatMap(MaybeSource<T> source, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public void subscribeActual(SingleObserver<? super R> observer) {
    this.source.subscribe(new MaybeToSingleFlatMap.FlatMapObserver<>(observer, this.mapper));
  }

  /**
   * The reference holds the upstream disposable first, and holds the inner Single's disposable
   * once onSuccess has subscribed it.
   */
  static final class FlatMapObserver<T, R> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
    public static final long serialVersionUID = 4827726964688405508L;

    public final SingleObserver<? super R> downstream;

    public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

    public FlatMapObserver(SingleObserver<? super R> downstream, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
      this.downstream = downstream;
      this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      // setOnce accepts only the first disposable, and downstream is told about the subscription
      // only in that case.
      if (DisposableHelper.setOnce(this, disposable))
        this.downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(T value) {
      SingleSource<? extends R> singleSource;
      try {
        // A mapper exception or a null result goes to onError. throwIfFatal rethrows fatal errors
        // instead of routing them there.
        Object mapped = this.mapper.apply(value);
        ObjectHelper.requireNonNull(mapped, "The mapper returned a null SingleSource");
        SingleSource<? extends R> mappedSource = (SingleSource)mapped;
        singleSource = mappedSource;
      } catch (Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
        onError(throwable);
        return;
      }
      // If downstream disposed during mapping, the inner Single is never subscribed.
      if (!isDisposed())
        singleSource.subscribe(new MaybeToSingleFlatMap.InnerObserver<R>(this, this.downstream));
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      return DisposableHelper.isDisposed((Disposable)get());
    }

    @Override
    public void onComplete() {
      // The Maybe ended without a value, so the Single cannot succeed and fails instead.
      this.downstream.onError(new NoSuchElementException());
    }

    @Override
    public void onError(Throwable throwable) {
      this.downstream.onError(throwable);
    }
  }

  static final class InnerObserver<R> implements SingleObserver<R> {
    public final SingleObserver<? super R> downstream;

    public final AtomicReference<Disposable> parent;

    public InnerObserver(AtomicReference<Disposable> parent, SingleObserver<? super R> downstream) {
      this.parent = parent;
      this.downstream = downstream;
    }

    @Override
    public void onError(Throwable throwable) {
      this.downstream.onError(throwable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      // replace swaps in the inner disposable without disposing the old upstream one, which has
      // already delivered its value.
      DisposableHelper.replace(this.parent, disposable);
    }

    @Override
    public void onSuccess(R value) {
      this.downstream.onSuccess(value);
    }
  }

}
