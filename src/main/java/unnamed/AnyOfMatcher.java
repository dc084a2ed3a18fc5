/*
 * Wraps a search for the first of several strings in a text as a two-argument function object, and
 * turns the found pair of index and matched string into a pair of index and match length.
 */
package unnamed;

import java.util.List;

public final class AnyOfMatcher extends FunctionBase implements Combiner {
    public final boolean ignoreCase;
    public final List strings;

    public final BitmapPoints<Integer, Integer> findAnyOf(CharSequence receiver$0, int fromIndex) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        BitmapPoints pair = TextFormatter.findAnyOf(receiver$0, this.strings, fromIndex, this.ignoreCase, false);
        // Yields null when nothing matches. Otherwise the first value is kept and the string is
        // replaced by its length, so a match of "ab" becomes (index, 2).
        return pair != null ? Pairs.pairOf(pair.getFirst(), Integer.valueOf(((String) pair.getSecond()).length())) : null;
    }

    public AnyOfMatcher(List strArr, boolean z) {
        super(2);
        this.strings = strArr;
        this.ignoreCase = z;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return findAnyOf((CharSequence) o, ((Number) o1).intValue());
    }
}
