/*
 * Routes each upstream item to a per-key Group held in an insertion-ordered map. A key not seen
 * before creates a Group, which is emitted downstream before the item is handed to that group's
 * current observers. Groups store no items, and terminal events fan out to every group before
 * reaching the outer observer, after which the map is cleared. Group observers live in a
 * copy-on-write list, so they can subscribe or dispose while items are being delivered.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Splits the source into one GroupedObservable for each key that keySelector gives, emitted when its
 * first item comes; each item then goes to its group's observers, and the source's end ends every
 * group. A group hands on the items that come while it is observed (the subscriber of the groups
 * observes each group as it receives it).
 */
public final class ObservableGroupBy<T, K> extends UpstreamOperator<T, GroupedObservable<K, T>> {
    public final ThrowingFunction<? super T, ? extends K> keySelector;

    public ObservableGroupBy(ObservableSource<T> source, ThrowingFunction<? super T, ? extends K> keySelector) {
        super(source);
        this.keySelector = keySelector;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super GroupedObservable<K, T>> observer) {
        source.subscribe(new GroupByObserver<T, K>(observer, keySelector));
    }

    static final class GroupByObserver<T, K> implements ItemObserver<T>, Disposable {
        final ItemObserver<? super GroupedObservable<K, T>> downstream;
        final ThrowingFunction<? super T, ? extends K> keySelector;
        final Map<K, Group<K, T>> groups = new LinkedHashMap<>();
        Disposable upstream;

        GroupByObserver(ItemObserver<? super GroupedObservable<K, T>> downstream, ThrowingFunction<? super T, ? extends K> keySelector) {
            this.downstream = downstream;
            this.keySelector = keySelector;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            K key;
            try {
                key = keySelector.apply(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // When the key selector fails, the upstream is cancelled first so no more items
                // arrive, then every open group and the downstream are failed.
                upstream.dispose();
                onError(e);
                return;
            }
            // The group is emitted before its first item is delivered, so a downstream that
            // subscribes to it inside onNext also gets that item. Example: items a1, b1, a2 with
            // keys a, b, a emit group A, then group B, and A's observer sees a1 and a2. A null key
            // is an ordinary entry in the LinkedHashMap.
            Group<K, T> group = groups.get(key);
            if (group == null) {
                group = new Group<K, T>(key);
                groups.put(key, group);
                downstream.onNext(group);
            }
            group.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            // Groups are ended before the outer observer, and the map is then cleared so the
            // finished groups are no longer held.
            for (Group<K, T> group : groups.values()) {
                group.onError(e);
            }
            groups.clear();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            for (Group<K, T> group : groups.values()) {
                group.onComplete();
            }
            groups.clear();
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

    static final class Group<K, T> extends GroupedObservable<K, T> {
        final CopyOnWriteArrayList<ItemObserver<? super T>> observers = new CopyOnWriteArrayList<>();
        /**
         * done and error record the terminal event, so an observer that subscribes after the end
         * gets that event at once.
         */
        boolean done;
        Throwable error;

        Group(K key) {
            super(key);
        }

        @Override
        protected void subscribeActual(final ItemObserver<? super T> observer) {
            // Each subscriber gets its own Disposable, which only removes that subscriber from the
            // list and leaves the upstream and the group's other subscribers untouched.
            observer.onSubscribe(new Disposable() {
                boolean disposed;

                @Override
                public boolean isDisposed() {
                    return disposed;
                }

                @Override
                public void dispose() {
                    disposed = true;
                    observers.remove(observer);
                }
            });
            // A finished group replays only its terminal event, so a late subscriber sees onError
            // or onComplete alone, with no items.
            if (done) {
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
            } else {
                observers.add(observer);
            }
        }

        void onNext(T t) {
            // Iteration walks a snapshot of the CopyOnWriteArrayList, so an observer that disposes
            // itself inside onNext does not disturb the loop.
            for (ItemObserver<? super T> observer : observers) {
                observer.onNext(t);
            }
        }

        void onError(Throwable e) {
            done = true;
            error = e;
            for (ItemObserver<? super T> observer : observers) {
                observer.onError(e);
            }
        }

        void onComplete() {
            done = true;
            for (ItemObserver<? super T> observer : observers) {
                observer.onComplete();
            }
        }
    }
}
