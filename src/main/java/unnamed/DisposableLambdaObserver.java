/*
 * Sits between an upstream source and a downstream observer, running a callback when the upstream
 * subscribes and an action when the chain is disposed. Items pass straight through, and the
 * upstream field doubles as the disposed flag once it holds DISPOSED.
 */
package unnamed;

public final class DisposableLambdaObserver<T> implements ItemObserver<T>, Disposable {
   public final ItemObserver<? super T> downstream;
   public final Consumer<? super Disposable> onSubscribeAction;
   public final Action onDisposeAction;
   public Disposable upstream;

   public DisposableLambdaObserver(ItemObserver<? super T> downstream, Consumer<? super Disposable> onSubscribeAction, Action onDisposeAction) {
      this.downstream = downstream;
      this.onSubscribeAction = onSubscribeAction;
      this.onDisposeAction = onDisposeAction;
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      try {
         this.onSubscribeAction.accept(disposable);
      } catch (Throwable error) {
         Exceptions.throwIfFatal(error);
         disposable.dispose();
         this.upstream = DisposableHelper.DISPOSED;
         EmptyDisposable.error(error, this.downstream);
         return;
      }

      if (DisposableHelper.validate(this.upstream, disposable)) {
         this.upstream = disposable;
         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public void onNext(T value) {
      this.downstream.onNext(value);
   }

   @Override
   public void onError(Throwable error) {
      // After disposal the downstream no longer expects events, so a late error goes to the global
      // handler rather than being dropped.
      if (this.upstream != DisposableHelper.DISPOSED) {
         this.downstream.onError(error);
      } else {
         RxPlugins.onError(error);
      }

   }

   @Override
   public void onComplete() {
      if (this.upstream != DisposableHelper.DISPOSED) {
         this.downstream.onComplete();
      }

   }

   @Override
   public void dispose() {
      Disposable current = this.upstream;
      // Marking disposed before running the action makes repeat calls do nothing; an exception
      // from the action is reported globally and the upstream is still disposed.
      if (current != DisposableHelper.DISPOSED) {
         this.upstream = DisposableHelper.DISPOSED;
         try {
            this.onDisposeAction.run();
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxPlugins.onError(error);
         }

         current.dispose();
      }
   }

   @Override
   public boolean isDisposed() {
      return this.upstream.isDisposed();
   }
}
