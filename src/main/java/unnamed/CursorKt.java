/*
 * Cursor helpers: fold walks every row from the first while threading an accumulator, and map
 * folds into a fresh ArrayList.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class CursorKt {


    public static final <T> List<T> map(Cursor cursor, Function1<? super Cursor, ? extends T> mapper) {
        Intrinsics.checkNotNullParameter(cursor, "$this$map");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return (List) fold(cursor, (List) (new ArrayList()), (Combiner) (new CursorAccumulator(mapper)));
    }

    public static final <R> R fold(Cursor cursor, R first, Combiner<? super R, ? super Cursor, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(cursor, "$this$fold");
        Intrinsics.checkNotNullParameter(operation, "operation");
        R accumulator = first;
        // An empty cursor skips the loop and returns first unchanged. Operation receives the same
        // cursor object for each row, so it must read values before returning.
        if (cursor.moveToFirst()) {

            do {
                accumulator = operation.invoke(accumulator, cursor);
            } while (cursor.moveToNext());
        }

        return accumulator;
    }
}
