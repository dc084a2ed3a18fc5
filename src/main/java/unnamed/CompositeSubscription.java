/*
 * Keeps a set of Disposables that are disposed together. Each change checks the volatile disposed
 * flag, then takes the lock and checks again. Dispose calls run outside the lock, on a set already
 * detached from the field. After dispose the container stays disposed and disposes anything added
 * later; clear empties it but leaves it usable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompositeSubscription implements Disposable, DisposableHost {
	/**
	 * Created on the first add; dispose and clear set it back to null.
	 */
	public OpenHashSet<Disposable> observers;
	public volatile boolean disposed;

	@Override
	public boolean add(Disposable d) {
		Checks.checkNotNull(d, "d is null");
		if (!this.disposed) {
			synchronized (this) {
				if (!this.disposed) {
					OpenHashSet observers = this.observers;
					if (observers == null) {
						observers = new OpenHashSet();
						this.observers = observers;
					}

					observers.add(d);
					return true;
				}
			}
		}

		// Reached only when the container is already disposed: the item is disposed at once so it
		// can't outlive the container.
		d.dispose();
		return false;
	}

	@Override
	public boolean remove(Disposable d) {
		// delete takes d out of the set, so true here means d was removed and is now disposed.
		if (this.delete(d)) {
			d.dispose();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Removes without disposing. Returns false when the container is disposed, when nothing was
	 * ever added, or when d is absent.
	 */
	@Override
	public boolean delete(Disposable d) {
		Checks.checkNotNull(d, "Disposable item is null");
		if (this.disposed) {
			return false;
		} else {
			synchronized (this) {
				if (this.disposed) {
					return false;
				} else {
					OpenHashSet set = this.observers;
					return set != null && set.remove(d);
				}
			}
		}
	}

	@Override
	public boolean isDisposed() {
		return this.disposed;
	}

	@Override
	public void dispose() {
		if (!this.disposed) {
			OpenHashSet set;
			synchronized (this) {
				if (this.disposed) {
					return;
				}

				this.disposed = true;
				set = this.observers;
				this.observers = null;
			}

			this.disposeAll(set);
		}
	}

	/**
	 * Unlike dispose, this leaves disposed false, so items added later are kept rather than
	 * disposed at once.
	 */
	public void clear() {
		if (!this.disposed) {
			OpenHashSet set;
			synchronized (this) {
				if (this.disposed) {
					return;
				}

				set = this.observers;
				this.observers = null;
			}

			this.disposeAll(set);
		}
	}

	/**
	 * Walks the raw hash table, where empty slots fail the instanceof test, and keeps disposing
	 * after a failure. A single error is rethrown through Exceptions.propagate; two or more are
	 * wrapped in a CompositeException.
	 */
	public void disposeAll(OpenHashSet<Disposable> set) {
		if (set != null) {
			List errors = null;
			Object[] o = set.getTable();
			Object[] array = o;
			int index = 0;
			int length = array.length;

			while (index < length) {
				Object object = array[index++];
				if (object instanceof Disposable) {
					try {
						((Disposable) object).dispose();
					} catch (Throwable e) {
						Exceptions.throwIfFatal(e);
						if (errors == null) {
							errors = new ArrayList();
						}

						errors.add(e);
					}
				}
			}

			if (errors != null) {
				if (errors.size() == 1) {
					throw Exceptions.propagate((Throwable) errors.get(0));
				}

				throw new CompositeException(errors);
			}
		}
	}
}
