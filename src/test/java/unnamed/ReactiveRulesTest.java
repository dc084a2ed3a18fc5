/*
 * Checks the copy's rules that the presenters' state streams depend on: replay with refCount,
 * switchMap, combineLatest, emitters after a terminal signal or dispose, routing of undelivered
 * errors, and the fallbacks of empty or failing sources. RxPlugins.errorHandler is global, so it
 * is reset after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;

/** The rules of the reactive copy that the presenters' state streams rest on. */
public class ReactiveRulesTest {

    @After
    public void resetPlugins() {
        // Clearing the global handler stops one test's capture from leaking into the next.
        RxPlugins.errorHandler = null;
    }

    @Test
    public void sharedStateReplaysLatestAndReconnectsAfterLastUnsubscribe() {
        AtomicInteger connections = new AtomicInteger();
        PublishRelay<Integer> source = PublishRelay.create();
        // replay(1).refCount() connects on the first subscriber, replays the latest value to later
        // subscribers, and disconnects when the count drops to zero.
        Observable<Integer> shared = source.doOnSubscribe(d -> connections.incrementAndGet()).replay(1).refCount();
        List<Integer> first = new ArrayList<>();
        List<Integer> late = new ArrayList<>();
        Disposable a = shared.subscribe(first::add);
        source.accept(1);
        source.accept(2);
        Disposable b = shared.subscribe(late::add);
        source.accept(3);
        assertEquals(List.of(1, 2, 3), first);
        // The late subscriber gets 2 replayed and then the live 3.
        assertEquals(List.of(2, 3), late);
        // A second subscriber does not cause a second subscription upstream.
        assertEquals(1, connections.get());
        a.dispose();
        b.dispose();
        assertFalse(source.hasObservers());
        shared.subscribe(late::add);
        // A subscription after the count reached zero connects to the source again.
        assertEquals(2, connections.get());
    }

    @Test
    public void switchMapAndCombineLatestFollowTheLatestValues() {
        PublishRelay<String> queries = PublishRelay.create();
        PublishRelay<String> slow = PublishRelay.create();
        PublishRelay<String> fast = PublishRelay.create();
        List<String> results = new ArrayList<>();
        // switchMap disposes the previous inner stream when a new query arrives.
        queries.switchMap(q -> q.equals("a") ? slow : fast).subscribe(results::add);
        queries.accept("a");
        queries.accept("b");
        slow.accept("stale");
        fast.accept("fresh");
        // "stale" came from the disposed slow stream and is dropped.
        assertEquals(List.of("fresh"), results);
        assertFalse(slow.hasObservers());

        PublishRelay<Integer> left = PublishRelay.create();
        List<String> pairs = new ArrayList<>();
        // Observable.just supplies "x" once, and every later left value pairs with it: "1x", then
        // "2x".
        Observable.combineLatest(left, Observable.just("x"), (l, r) -> l + r).subscribe(pairs::add);
        left.accept(1);
        left.accept(2);
        assertEquals(List.of("1x", "2x"), pairs);
    }

    @Test
    public void emittersStopAtTheFirstTerminalSignalOrDispose() {
        List<Throwable> undelivered = new ArrayList<>();
        RxPlugins.errorHandler = undelivered::add;
        AtomicReference<CompletableEmitter> emitter = new AtomicReference<>();
        AtomicInteger completions = new AtomicInteger();
        List<Throwable> errors = new ArrayList<>();
        Completable.create(emitter::set).subscribe(completions::incrementAndGet, errors::add);
        emitter.get().onComplete();
        // onError after completion returns false, and it reaches neither the error consumer nor
        // the global handler, since only one undelivered error is counted below.
        assertFalse(emitter.get().onError(new IllegalStateException("late")));
        emitter.get().onComplete();
        assertEquals(1, completions.get());
        assertTrue(errors.isEmpty());

        AtomicReference<ResultObserver<String>> maybe = new AtomicReference<>();
        List<String> values = new ArrayList<>();
        Disposable d = Maybe.<String>create(maybe::set).subscribe(values::add);
        d.dispose();
        // onSuccess after dispose is ignored, and the emitter reports itself as disposed.
        maybe.get().onSuccess("after dispose");
        assertTrue(values.isEmpty());
        assertTrue(maybe.get().isDisposed());

        // This subscription has no error consumer, so the error goes to RxPlugins.errorHandler.
        Single.error(new IllegalStateException("no handler")).subscribe(v -> { });
        assertEquals(1, undelivered.size());
    }

    @Test
    public void emptyAndFailingSourcesEndTheirSingles() {
        // An empty Maybe turns into the default value given to toSingle.
        assertEquals("none", Maybe.<String>empty().toSingle("none").blockingGet());
        try {
            Observable.<String>empty().firstOrError().blockingGet();
            throw new AssertionError("expected NoSuchElementException");
        } catch (NoSuchElementException expected) {
            // an empty stream has no first item
        }
        AtomicInteger retries = new AtomicInteger();
        // The action counts each run before it throws.
        Completable failing = Completable.fromAction(() -> {
            retries.incrementAndGet();
            throw new IllegalStateException("db");
        });
        // onErrorResumeNext replaces the failure with completion, so andThen still emits "saved".
        assertEquals("saved", failing.onErrorResumeNext(e -> Completable.complete()).andThen(Single.just("saved"))
                .blockingGet());
        // Resuming does not run the failing action again.
        assertEquals(1, retries.get());
    }
}
