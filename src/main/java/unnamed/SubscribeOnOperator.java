/*
 * Completable that subscribes to its source on the given scheduler rather than on the subscribing
 * thread. Downstream gets the subscriber as its disposable before any work is scheduled. The
 * subscriber then holds two things: the scheduled task in tasks, and the source's own disposable
 * in its atomic reference. Disposing it cancels both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator extends Completable
{
    public final CompletableSource source;
    public final Scheduler2 scheduler;

    public SubscribeOnOperator( CompletableSource source, Scheduler2 scheduler )
    {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual( CompletableObserver observer )
    {
        SubscribeOnSubscriber subscriber = new SubscribeOnSubscriber( observer, source );
        // Downstream is given the subscriber before scheduling, so it can dispose even before the
        // scheduled subscription runs.
        observer.onSubscribe( subscriber );
        Disposable d = scheduler.scheduleDirect( subscriber );
        // Storing the task lets dispose cancel a subscription that is still waiting on the
        // scheduler.
        subscriber.tasks.replace( d );
    }

    /**
     * The atomic reference holds the source's disposable. Terminal events go straight to
     * downstream.
     */
    static final class SubscribeOnSubscriber extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable, Runnable
    {

        public static final long serialVersionUID = 7000911171163930287L;

        public final CompletableObserver downstream;
        public final CompletableSource source;
        public final SequentialDisposable tasks;

        public SubscribeOnSubscriber( CompletableObserver downstream, CompletableSource source )
        {
            this.downstream = downstream;
            this.source = source;
            this.tasks = new SequentialDisposable();
        }

        @Override
        public void onSubscribe( Disposable d )
        {
            // setOnce is used so the source's disposable is stored only once.
            DisposableHelper.setOnce( this, d );
        }

        @Override
        public void onError( Throwable e )
        {
            downstream.onError( e );
        }

        @Override
        public void dispose()
        {
            DisposableHelper.dispose( this );
            // Both the source's disposable and the scheduled task are disposed.
            tasks.dispose();
        }

        @Override
        public boolean isDisposed()
        {
            // This reflects only the source's disposable, not the scheduled task.
            return DisposableHelper.isDisposed( get() );
        }

        @Override
        public void onComplete()
        {
            downstream.onComplete();
        }

        @Override
        public void run()
        {
            // This runs on the scheduler and subscribes the source with this object as its
            // observer.
            source.subscribe( this );
        }
    }
}
