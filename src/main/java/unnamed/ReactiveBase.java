/*
 * Wraps itself in SerializedSubject only when it is not already one, so calls never nest wrappers.
 */
package unnamed;

public abstract class ReactiveBase<T> extends Observable<T> implements ItemObserver<T> {

	public final ReactiveBase<T> toSafeObservable() {
		return this instanceof SerializedSubject ?
			this :
			new SerializedSubject<>(this);
	}
}
