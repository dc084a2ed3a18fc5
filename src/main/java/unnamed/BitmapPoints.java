/*
 * Immutable generic pair of two values with value equality: equals compares first and then second
 * with Intrinsics.areEqual, and hashCode combines both so that equal pairs hash alike.
 */
package unnamed;

import java.io.Serializable;

public class BitmapPoints<A, B> extends Object implements Serializable {
    public final A first;
    public final B second;

    public BitmapPoints(A first, B second) {
            super();
            this.first = first;
            this.second = second;
        }

    public final A getFirst() {
            return this.first;
        }

    public final B getSecond() {
            return this.second;
        }

    /**
     * Renders as (first, second); a null member prints as null.
     */
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

    public final A getFirstValue() {
            return this.first;
        }

    public final B getSecondValue() {
            return this.second;
        }

    public boolean equals(Object other) {
        int i;
        // i2 is the constant 1 used as the true flag; i ends as 1 or 0 and is turned into the
        // boolean result.
        int i2 = 1;
        // The same reference is equal at once; otherwise the other object must be a BitmapPoints
        // whose first and then second both match.
        if (this != other) {
            int first;
            if (other instanceof BitmapPoints) {
                first = 1;
            } else {
                first = 0;
            }

            if (first == 0) {
                i = 0;
            } else {
                BitmapPoints otherPoints = (BitmapPoints) other;
                int firstseq;
                if (!Intrinsics.areEqual(this.first, otherPoints.first)) {
                    firstseq = 0;
                } else {
                    firstseq = i2;
                }

                if (firstseq == 0) {
                    i = 0;
                } else {
                    int secondseq;
                    if (!Intrinsics.areEqual(this.second, otherPoints.second)) {
                        secondseq = 0;
                    } else {
                        secondseq = i2;
                    }

                    if (secondseq == 0) {
                        i = 0;
                    } else {
                        i = i2;
                    }

                }
            }
        } else {
            i = i2;
        }

        return i != 0;
    }

    public int hashCode() {
        int lhash;
        int rhash = 0;

        if (this.first != null) {
            lhash = this.first.hashCode();
        } else {
            lhash = 0;
        }

        // Example: first hashing to 2 and second to 5 gives 2 * 31 + 5 = 67; a null member counts
        // as 0.
        int hash = lhash * 31;
        if (this.second != null) {
            rhash = this.second.hashCode();
        }

        return hash + rhash;
    }
}
