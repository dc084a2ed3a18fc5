/*
 * Subscribes to a MaybeSource on the given Scheduler2. subscribeActual first hands the downstream
 * a SubscribeOnObserver, then schedules a SubscribeTask that calls source.subscribe on the
 * scheduler, and stores the scheduled Disposable in the observer's task slot. The observer keeps
 * the upstream Disposable in its own AtomicReference, and dispose releases both. Signals pass
 * straight through to the downstream on whatever thread the source emits them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable3<T> extends SourceOperator<T, T> {
   public final Scheduler2 scheduler;

   public SubscribeOnObservable3(MaybeSource<T> source, Scheduler2 scheduler) {
      super(source);
      this.scheduler = scheduler;
   }

   @Override
   public void subscribeActual(MaybeObserver<? super T> observer) {
      SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
      // onSubscribe goes out before anything is scheduled, so the downstream can dispose even
      // before the task starts.
      observer.onSubscribe(parent);
      Disposable d = this.scheduler.scheduleDirect(new SubscribeTask<>(parent, this.source));
      parent.task.replace(d);
   }

   static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
   implements MaybeObserver<T>, Disposable {
      public static final long serialVersionUID = 8571289934935992137L;

      public final MaybeObserver<? super T> downstream;

      public final AtomicDisposable2 task;

      public SubscribeOnObserver(MaybeObserver<? super T> downstream) {
         this.downstream = downstream;
         task = new AtomicDisposable2();
      }

      @Override
      public void onSubscribe(Disposable d) {
         // setOnce keeps only the first upstream Disposable.
         DisposableHelper.setOnce(this, d);
      }

      @Override
      public void onSuccess(T t) {
         downstream.onSuccess(t);
      }

      @Override
      public void onError(Throwable e) {
         downstream.onError(e);
      }

      @Override
      public void onComplete() {
         downstream.onComplete();
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
         // Both are released, because the upstream reference is empty until the scheduled task has
         // subscribed.
         task.dispose();
      }

      @Override
      public boolean isDisposed() {
         // Looks only at the upstream reference, not at the task.
         return DisposableHelper.isDisposed(get());
      }
   }

   static final class SubscribeTask<T> implements Runnable {
      public final MaybeObserver<? super T> observer;

      public final MaybeSource<T> source;

      public SubscribeTask(MaybeObserver<? super T> observer, MaybeSource<T> source) {
         this.observer = observer;
         this.source = source;
      }

      @Override
      public void run() {
         // Runs on the scheduler's thread, and the parent observer passed in becomes the source's
         // observer.
         source.subscribe(observer);
      }
   }
}
