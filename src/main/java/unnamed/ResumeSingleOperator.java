/*
 * Runs a completable source first and then switches to an observable source, passing that source's
 * items, error and completion to the downstream observer. One SourceObserver serves both phases.
 * It is handed downstream as the disposable and subscribed to the completable. When the
 * completable completes, it subscribes itself to the observable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeSingleOperator<R> extends Observable<R> {
   public final ObservableSource<? extends R> source;
   public final CompletableSource scheduler;

   public ResumeSingleOperator(CompletableSource scheduler, ObservableSource<? extends R> source) {
      this.scheduler = scheduler;
      this.source = source;
   }

   @Override
   public void subscribeActual(ItemObserver<? super R> observer) {
      ResumeSingleOperator.SourceObserver<R> parent = new ResumeSingleOperator.SourceObserver<R>(observer, this.source);
      // onSubscribe goes downstream before anything is subscribed upstream, so the observer holds
      // the disposable before any signal arrives.
      observer.onSubscribe(parent);
      this.scheduler.subscribe(parent);
   }

   static final class SourceObserver<R> extends AtomicReference<Disposable> implements ItemObserver<R>, CompletableObserver, Disposable {
      public static final long serialVersionUID = -8948264376121066672L;
      public final ItemObserver<? super R> downstream;
      public ObservableSource<? extends R> fallback;

      public SourceObserver(ItemObserver<? super R> actual, ObservableSource<? extends R> other) {
         this.fallback = other;
         this.downstream = actual;
      }

      @Override
      public void onError(Throwable e) {
         // An error from either phase goes straight downstream; after an error from the
         // completable, the fallback is never subscribed.
         this.downstream.onError(e);
      }

      @Override
      public void onNext(R value) {
         this.downstream.onNext(value);
      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper.isDisposed((Disposable)this.get());
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      // Switches to the fallback source once the first source completes.
      @Override
      public void onComplete() {
         // fallback marks the phase. Non-null means the completable has just finished and the
         // observable must be subscribed; null means the observable itself has completed. Clearing
         // it before subscribing makes the next onComplete end the stream.
         ObservableSource<? extends R> f = this.fallback;
         if (f == null) {
            this.downstream.onComplete();
         } else {
            this.fallback = null;
            f.subscribe(this);
         }

      }

      @Override
      public void onSubscribe(Disposable d) {
         // replace, not setOnce, because the observable's Disposable overwrites the completable's
         // when the second phase starts; the old one is not disposed.
         DisposableHelper.replace(this, d);
      }
   }
}
