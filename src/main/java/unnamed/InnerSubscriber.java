/*
 * Inner observer that feeds one source's items to a parent ResultCallback6 and negotiates queue
 * fusion when subscribed. Without fusion, each item goes to the parent through notifySuccess. With
 * fusion, the source itself becomes the queue, which the parent is given through setListener.
 * Errors go to notifyError, and completion calls setListener.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber<T> extends AtomicReference<Disposable> implements ItemObserver<T>, Disposable {
   public static final long serialVersionUID = -5417183359794346637L;
   public final ResultCallback6<T> parent;
   public final int prefetch;
   /**
    * Set at subscribe time when fusion mode 1 is granted; otherwise set through markDone.
    */
   public volatile boolean done;
   public SimpleQueue<T> queue;
   public int sourceMode;

   public InnerSubscriber(ResultCallback6<T> parent, int prefetch) {
      this.parent = parent;
      this.prefetch = prefetch;
   }

   public boolean isDone() {
      return this.done;
   }

   public SimpleQueue<T> getQueue() {
      return this.queue;
   }

   public void markDone() {
      this.done = true;
   }

   @Override
   public void onSubscribe(Disposable s) {
      if (DisposableHelper.setOnce(this, s)) {
         if (s instanceof DisposableObserver) {
            DisposableObserver<T> f = (DisposableObserver) s;
            // Asks for fusion mode 3. A reply of 1 makes the source the queue and marks it done at
            // once. A reply of 2 makes it the queue without marking it done. Any other reply falls
            // through to a new queue.
            int m = f.requestFusion(3);
            if (m == 1) {
               this.sourceMode = m;
               this.queue = f;
               this.done = true;
               this.parent.setListener(this);
               return;
            }

            if (m == 2) {
               this.sourceMode = m;
               this.queue = f;
               return;
            }
         }

         // Without fusion, the queue is created from the negated prefetch, e.g. a prefetch of 16
         // passes -16 to QueueFactory.create.
         this.queue = QueueFactory.create(-this.prefetch);
      }

   }

   @Override
   public void onNext(T t) {
      // In mode 0 each item goes straight to the parent; in a fused mode the item is not delivered
      // and the parent is disposed instead.
      if (this.sourceMode == 0) {
         this.parent.notifySuccess(this, t);
      } else {
         this.parent.dispose();
      }

   }

   @Override
   public boolean isDisposed() {
      return DisposableHelper.isDisposed((Disposable)this.get());
   }

   @Override
   public void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public void onComplete() {
      this.parent.setListener(this);
   }

   @Override
   public void onError(Throwable t) {
      this.parent.notifyError(this, t);
   }
}
