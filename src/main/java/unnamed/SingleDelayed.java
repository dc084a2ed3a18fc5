/*
 * Exposes a single-value source as an Observable. Each subscriber is wrapped in SuccessSubscriber,
 * which is subscribed to the source. The source's success and error are turned into emitValue and
 * emitError calls. Disposing the wrapper also disposes the source's subscription.
 */
package unnamed;

public final class SingleDelayed<T> extends Observable<T>
{
    public final SingleSource<? extends T> source;

    public SingleDelayed( SingleSource<? extends T> source )
    {
        this.source = source;
    }

    @Override
    public void subscribeActual( ItemObserver<? super T> observer )
    {
        source.subscribe( wrapSubscriber( observer ) );
    }

    public static <T> SingleObserver<T> wrapSubscriber( ItemObserver<? super T> subscriber )
    {
        return new SuccessSubscriber<>( subscriber );
    }

    static final class SuccessSubscriber<T> extends ValueSubscription<T> implements SingleObserver<T>
    {

        public static final long serialVersionUID = 3786543492451018833L;

        public Disposable upstream;

        public SuccessSubscriber( ItemObserver<? super T> delegate )
        {
            super( delegate );
        }

        @Override
        public void onSubscribe( Disposable d )
        {
            // Upstream is stored, and downstream is notified, only when DisposableHelper.validate
            // accepts this disposable.
            if ( DisposableHelper.validate( upstream, d ) )
            {
                upstream = d;

                // Downstream receives this wrapper, not the upstream disposable, so its dispose
                // goes through the override below.
                super.downstream.onSubscribe( this );
            }
        }

        @Override
        public void onSuccess( T value )
        {
            emitValue( value );
        }

        @Override
        public void onError( Throwable throwable )
        {
            emitError( throwable );
        }

        @Override
        public void dispose()
        {
            super.dispose();
            // The upstream disposable is set in onSubscribe and disposed here after the base
            // dispose.
            upstream.dispose();
        }
    }
}
