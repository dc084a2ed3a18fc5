/*
 * Steps through integers from start toward end by step and includes end itself; for example, 1, 5,
 * 2 yields 1, 3 and 5.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
	public final int last;
	public boolean more;
	public final int step;
	public int next;

	public IntRangeIterator(int start, int end, int step) {
		this.step = step;
		this.last = end;
		boolean hasMore;
		if (this.step > 0) {
			hasMore = start <= end;
		} else {
			hasMore = start >= end;
		}
		this.more = hasMore;
		// An empty range sets next to last with more false, so the first nextInt throws.
		this.next = this.more ? start : this.last;
	}

	@Override
	public boolean hasNext() {
		return this.more;
	}

	@Override
	public int nextInt() {
		int value = this.next;
		// Only an exact hit on last clears more, so end must be reachable from start in whole
		// steps, or iteration never stops.
		if (value == this.last) {
			if (!this.more) {
				throw new NoSuchElementException();
			}

			this.more = false;
		} else {
			this.next += this.step;
		}

		return value;
	}
}
