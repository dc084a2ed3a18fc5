/*
 * Static helpers that build cCa values: an empty one, one from an array, and flattening or
 * flat-mapping ones. flatten delegates to flatMap with fCa.b as the transform. flatMap hands the
 * work to rCa.this_ when the receiver is an rCa, and otherwise wraps it in a bCa together with
 * gCa.b.
 */
package unnamed;

import java.util.Iterator;

public class FlowBuildersKt extends eCa
{

    public static final <T> cCa<T> emptyFlow()
    {
        return YBa.a;
    }

    public static final <T, R> cCa<R> flatMap(cCa<? extends T> $receiver, OAa<? super T, ? extends Iterator<? extends R>> transform)
    {

        if ($receiver instanceof rCa) {
            return((rCa)$receiver).this_(transform);
        }
        return new bCa<>($receiver, gCa.b, transform);
    }


    public static final <T> cCa<T> flowOf(T... elements)
    {
        jBa.byte_(elements, "elements");
        // An empty array returns the shared emptyFlow value, so oza.case_ is only given at least
        // one element.
        return elements.length == 0 ? emptyFlow() : oza.case_(elements);
    }

    public static final <T> cCa<T> flatten(cCa<? extends cCa<? extends T>> $receiver)
    {
        jBa.byte_($receiver, "$this$flatten");
        return flatMap($receiver, fCa.b);
    }
}
