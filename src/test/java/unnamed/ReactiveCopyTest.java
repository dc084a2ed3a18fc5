/*
 * Runs the copy's Single, Completable and Observable operators in chains shaped like the
 * repository and presenter code. The chains are checked by their emitted values and by side-effect
 * logs that show the order in which the steps ran.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The reactive copy's own operators, chained as the repositories and presenters chain them. */
public class ReactiveCopyTest {

    @Test
    public void singleChainMapsFlatMapsAndRecoversFromErrors() {
        final List<String> log = new ArrayList<>();
        // The action runs first, then 4 becomes 40, then "card 40", which is logged on success.
        Single<String> chain = Completable.fromAction(() -> log.add("saved"))
                .andThen(Single.just(4))
                .map(v -> v * 10)
                .flatMap(v -> Single.fromCallable(() -> "card " + v))
                .doOnSuccess(log::add);
        assertEquals("card 40", chain.blockingGet());
        assertEquals(List.of("saved", "card 40"), log);

        final IOException failure = new IOException("offline");
        // map throws, so the Single fails, and doOnError logs the message each time it is
        // subscribed.
        Single<String> failed = Single.just(1)
                .<String>map(v -> { throw failure; })
                .doOnError(e -> log.add(e.getMessage()));
        // Each blockingGet subscribes again, so the failing map and doOnError run once for this
        // line and once for the next.
        assertEquals("cached", failed.onErrorResumeNext(e -> Single.just("cached")).blockingGet());
        assertEquals("offline!", failed.onErrorReturn(e -> e.getMessage() + "!").blockingGet());
        assertEquals("offline", log.get(log.size() - 1));
    }

    @Test
    public void observableOperatorsAndSchedulers() throws Exception {
        final List<Object> items = new ArrayList<>();
        // 1 to 5, keeping the odd values 1, 3 and 5, squared to 1, 9 and 25, followed by "done".
        Observable.range(1, 5).filter(v -> v % 2 == 1).map(v -> v * v)
                .subscribe(items::add, items::add, () -> items.add("done"));
        assertEquals(List.of(1, 9, 25, "done"), items);

        List<Integer> states = Observable.mergeArray(Observable.just(1), Observable.range(2, 2))
                .startWith(0).scan(0, (sum, v) -> sum + v).toList().blockingGet();
        assertEquals(List.of(0, 0, 1, 3, 6), states);

        Thread caller = Thread.currentThread();
        // subscribeOn(io) runs the callable on a thread other than the caller's.
        Thread worker = Single.fromCallable(Thread::currentThread).subscribeOn(Schedulers.io()).blockingGet();
        assertNotSame(caller, worker);

        PublishRelay<String> relay = PublishRelay.create();
        Disposable d = relay.subscribe(items::add);
        relay.accept("a");
        d.dispose();
        // After dispose, "b" is not delivered, so the last item is still "a".
        relay.accept("b");
        assertEquals("a", items.get(items.size() - 1));
    }
}
