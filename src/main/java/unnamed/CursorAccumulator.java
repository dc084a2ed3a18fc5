/*
 * Works as a two-argument fold step over cursor rows: invoke casts its arguments and delegates to
 * accumulate, which changes and returns the same list rather than a copy, so the caller's list
 * grows in place.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

// Appends the mapped value of each cursor row to the accumulator list
public final class CursorAccumulator extends FunctionBase implements Combiner {

    public final Function1 mapper;

    public final List accumulate(List accumulator,
                                            Cursor positionedCursor) {
        Intrinsics.checkParameterIsNotNull(accumulator, "accumulator");
        Intrinsics.checkParameterIsNotNull(positionedCursor, "positionedCursor");
        accumulator.add(this.mapper.invoke(positionedCursor));
        return accumulator;
    }

    public CursorAccumulator(Function1 mapper) {
        // The 2 matches the two arguments invoke takes.
        super(2);
        this.mapper = mapper;
    }

    @Override
    public Object invoke(Object accumulator, Object cursor) {
        List list = (List) accumulator;
        accumulate(list, (Cursor) cursor);
        return list;
    }
}
