/*
 * Decorates an observable so that every subscriber is wrapped in its own DisposableLambdaObserver,
 * which receives both the onSubscribe consumer and the onDispose action.
 */
package unnamed;

public final class DoOnSubscribeOperator<T> extends UpstreamOperator<T, T> {
    public final Consumer<? super Disposable> onSubscribe;
    public final Action onDispose;

    public DoOnSubscribeOperator(Observable<T> source, Consumer<? super Disposable> onSubscribe, Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(new DisposableLambdaObserver<T>(observer, onSubscribe, onDispose));
    }
}
