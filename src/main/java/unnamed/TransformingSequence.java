/*
 * Maps a source Flow lazily through a transform: nothing is computed until iterator is called,
 * which returns a TransformingIterator over this instance. flatMap builds a FlatMapSequence from
 * the original source, this transform and the given iterator function.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Flow<R> {
    public final Flow<T> sequence;
    public final Transform<T, R> transformer;

    public TransformingSequence(Flow<? extends T> flow, Transform<? super T, ? extends R> function1) {
        NullChecks.checkParameterIsNotNull(flow, "sequence");
        NullChecks.checkParameterIsNotNull(function1, "transformer");
        this.sequence = (Flow<T>) flow;
        // The casts drop the wildcard bounds; the fields are used only to read T from the source
        // and to get R from the transform.
        this.transformer = (Transform<T, R>) function1;
    }

    public static final Flow access$getSequence$p(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    public static final Transform access$getTransformer$p(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new TransformingIterator(this);
    }

    public final <E> Flow<E> flatMap(Transform<? super R, ? extends Iterator<? extends E>> function1) {
        NullChecks.checkParameterIsNotNull(function1, "iterator");
        // Passes the original source and transform rather than this wrapper, so the flat-mapping
        // sequence applies the transform itself.
        return new FlatMapSequence<>(this.sequence, this.transformer, function1);
    }
}
