/*
 * Supplies one shared function that wraps each Source2 in a new SingleToSubscribable. The
 * unchecked cast lets the single enum instance serve every element type.
 */
package unnamed;

public final class SingleConversions {

    @SuppressWarnings("unchecked")
    public static <T> ThrowingFunction<Source2<? extends T>, Publisher<? extends T>> toSubscribable() {
        return (ThrowingFunction) ToSubscribableFunction.INSTANCE;
    }

    enum ToSubscribableFunction implements ThrowingFunction<Source2, Publisher> {
        INSTANCE;

        @Override
        public Publisher apply(Source2 t) {
            return new SingleToSubscribable(t);
        }

    }
}
