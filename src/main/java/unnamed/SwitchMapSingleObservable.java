/*
 * Maps each upstream item to a SingleSource and emits only the result of the latest one, disposing
 * the previous inner Single whenever a new item arrives. The observer keeps the current inner in
 * an AtomicReference, with EMPTY as a closed marker. It uses its own AtomicInteger as a work
 * counter, so only one thread runs drain at a time. Errors gather in an ErrorCollector. Without
 * delayErrors the first error ends the stream at once; with it, errors are reported once upstream
 * is done and no inner is pending.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSingleObservable<T, R> extends Observable<R> {
   public final boolean delayErrors;
   public final Observable<T> source;
   public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

   public SwitchMapSingleObservable(Observable<T> source, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
      this.source = source;
      this.mapper = mapper;
      this.delayErrors = delayErrors;
   }

   @Override
   public void subscribeActual(ItemObserver<? super R> observer) {
      // When trySingleCallable returns true it has already served the observer, so no upstream
      // subscription is made.
      if (!MaybeHelper.trySingleCallable(this.source, this.mapper, observer)) {
         this.source.subscribe(new SwitchMapSingleObservable.SwitchMapSingleObserver<>(observer, this.mapper, this.delayErrors));
      }

   }

   /**
    * Extends AtomicInteger so that the integer itself is the drain work count: zero means no drain
    * is running, and each drain call adds one.
    */
   static final class SwitchMapSingleObserver<T, R> extends AtomicInteger implements ItemObserver<T>, Disposable {
      // Marks the inner slot as closed once the whole chain is disposed.
      public static final SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<Object> EMPTY = new SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<>(null);
      public static final long serialVersionUID = -5402190102429853762L;
      /**
       * null means no inner is pending, an InnerObserver is the active Single, and EMPTY means the
       * chain has ended and refuses new inners.
       */
      public final AtomicReference<SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R>> inner;
      public final ItemObserver<? super R> downstream;
      public final boolean delayErrors;
      public Disposable upstream;
      /**
       * Volatile because these flags are set in onComplete, onError or dispose and read inside
       * drain, which may run on another thread.
       */
      public volatile boolean done;
      public final ErrorCollector errors;
      public volatile boolean cancelled;
      public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

      public SwitchMapSingleObserver(ItemObserver<? super R> downstream, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
         this.downstream = downstream;
         this.mapper = mapper;
         this.delayErrors = delayErrors;
         this.errors = new ErrorCollector();
         this.inner = new AtomicReference<>();
      }

      @SuppressWarnings("unchecked")
      public void disposeInner() {
         // getAndSet swaps in EMPTY in one step, so a racing onNext cannot install a new inner
         // afterwards. The old inner is disposed unless the slot was empty or already EMPTY.
         SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R> current = this.inner.getAndSet((SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R>)EMPTY);
         if (current != null && current != EMPTY) {
            current.dispose();
         }

      }

      public void drain() {
         // Only the caller that moves the count up from zero enters the loop; any other caller
         // only adds to the count, and the running loop picks that up through missed.
         if (this.getAndIncrement() == 0) {
            ItemObserver<? super R> downstream = this.downstream;
            ErrorCollector errors = this.errors;
            AtomicReference<SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R>> inner = this.inner;
            int missed = 1;

            while(true) {
               while(!this.cancelled) {
                  // Without delayErrors, any collected error ends the stream immediately, ahead of
                  // an item that may be waiting.
                  if (errors.get() != null && !this.delayErrors) {
                     downstream.onError(errors.terminate());
                     return;
                  }

                  boolean done = this.done;
                  SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R> current = inner.get();
                  boolean empty;
                  if (current == null) {
                     empty = true;
                  } else {
                     empty = false;
                  }

                  // Ends only when upstream is done and no inner is pending. With delayErrors,
                  // this is where collected errors come out: if one inner failed and upstream then
                  // completed, onError fires here instead of onComplete.
                  if (done && empty) {
                     Throwable error = errors.terminate();
                     if (error != null) {
                        downstream.onError(error);
                     } else {
                        downstream.onComplete();
                     }

                     return;
                  }

                  // The slot is cleared by compareAndSet before emitting, so the same item is not
                  // emitted again by the next pass. If a newer inner has taken the slot meanwhile,
                  // the CAS fails and the newer inner stays in place.
                  if (!empty && current.item != null) {
                     inner.compareAndSet(current, null);
                     downstream.onNext(current.item);
                  } else {
                     // Nothing is ready, so the work already seen is subtracted. A non-zero result
                     // means more drain calls arrived during the pass, and the loop runs again.
                     // For example, missed 1 with a count of 3 gives 2, and the loop repeats.
                     missed = this.addAndGet(-missed);
                     if (missed == 0) {
                        return;
                     }
                  }
               }

               return;
            }
         }
      }

      @Override
      public void onSubscribe(Disposable upstream) {
         if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public void onNext(T value) {
         // The previous inner is disposed before mapping, so an older Single's later success is
         // not awaited.
         SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R> current = this.inner.get();
         if (current != null) {
            current.dispose();
         }

         SingleSource singleSource;
         try {
            // A mapper that throws or returns null disposes upstream, closes the slot with EMPTY
            // and sends the error through onError.
            Object mapped = this.mapper.apply(value);
            Checks.checkNotNull(mapped, "The mapper returned a null SingleSource");
            singleSource = (SingleSource)mapped;
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            this.upstream.dispose();
            this.inner.getAndSet((SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R>)(Object)EMPTY);
            this.onError(e);
            return;
         }

         SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R> observer = new SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<>(this);

         // Retries when another thread changed the slot between get and compareAndSet. It gives up
         // without subscribing when it finds EMPTY, because the chain was disposed or failed
         // meanwhile.
         do {
            current = this.inner.get();
            if (current == EMPTY) {
               return;
            }
         } while(!this.inner.compareAndSet(current, observer));

         // The Single is subscribed only after its observer is installed, so a result delivered
         // synchronously finds that observer as the current inner when drain runs.
         singleSource.subscribe(observer);
      }

      @Override
      public boolean isDisposed() {
         return this.cancelled;
      }

      @Override
      public void dispose() {
         // cancelled is set first so that a drain loop already running stops at its next check.
         this.cancelled = true;
         this.upstream.dispose();
         this.disposeInner();
      }

      @Override
      public void onComplete() {
         this.done = true;
         this.drain();
      }

      @Override
      public void onError(Throwable error) {
         // When addThrowable refuses the error, it goes to RxJavaPlugins.onError instead of
         // downstream. Without delayErrors, the pending inner is disposed before drain reports the
         // error.
         if (this.errors.addThrowable(error)) {
            if (!this.delayErrors) {
               this.disposeInner();
            }

            this.done = true;
            this.drain();
         } else {
            RxJavaPlugins.onError(error);
         }

      }

      public void innerError(SwitchMapSingleObservable.SwitchMapSingleObserver.InnerObserver<R> sender, Throwable error) {
         // The error is accepted only if sender is still the current inner; an inner already
         // replaced by a newer item has its error sent to RxJavaPlugins.onError.
         if (this.inner.compareAndSet(sender, null) && this.errors.addThrowable(error)) {
            if (!this.delayErrors) {
               this.upstream.dispose();
               this.disposeInner();
            }

            this.drain();
         } else {
            RxJavaPlugins.onError(error);
         }

      }

      /**
       * Holds its Single's subscription in itself: onSubscribe sets it once, and dispose cancels
       * it through DisposableHelper.
       */
      static final class InnerObserver<R> extends AtomicReference<Disposable> implements SingleObserver<R> {
         public static final long serialVersionUID = 8042919737683345351L;
         public final SwitchMapSingleObservable.SwitchMapSingleObserver<?, R> parent;
         /**
          * Volatile because onSuccess writes it on the Single's thread while drain may read it on
          * another.
          */
         public volatile R item;

         public InnerObserver(SwitchMapSingleObservable.SwitchMapSingleObserver<?, R> parent) {
            this.parent = parent;
         }

         public void dispose() {
            DisposableHelper.dispose(this);
         }

         @Override
         public void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
         }

         @Override
         public void onSuccess(R item) {
            // The item is stored before drain is called, so the drain pass sees it when it reads
            // the current inner.
            this.item = item;
            this.parent.drain();
         }

         @Override
         public void onError(Throwable error) {
            this.parent.innerError(this, error);
         }
      }
   }
}
