package unnamed;

/**
 * Function of no arguments returning R. The files name its call invoke, getValue, create or get;
 * each implementation defines one of them and the others lead to it.
 */
public interface Function0<R> extends Function1Base<R> {
    default R invoke() {
        return getValue();
    }

    default R getValue() {
        return create();
    }

    default R create() {
        return get();
    }

    default R get() {
        return invoke();
    }
}
