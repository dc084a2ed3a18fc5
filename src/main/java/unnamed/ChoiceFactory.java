/*
 * Wraps AdapterDelegatesKt.diffUpdater so that a bit in the mask can force move detection on.
 */
package unnamed;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Builds the item list updaters that AdapterDelegates' properties call.
 */
public final class ChoiceFactory {

    /**
     * The updater that dispatches the difference of two lists, as the callback tells items apart,
     * to the adapter. Bit 2 of mask leaves detectMoves at its default, true.
     */
    public static <T> kotlin.jvm.functions.Function3<RecyclerView.Adapter<?>, List<? extends T>, List<? extends T>, kotlin.Unit> createDefault(
            DiffUtil.ItemCallback<T> callback, boolean detectMoves, int mask, Object marker) {
        // Mask 2 with detectMoves false still detects moves; mask 0 passes detectMoves on as
        // given.
        return AdapterDelegatesKt.diffUpdater(callback, (mask & 2) != 0 || detectMoves);
    }
}
