/*
 * Exposes a stream of states, each of which is Empty, Loading, or an Error carrying a throwable.
 * Empty and Loading provide shared INSTANCE values and do not override equals, so their equality
 * is identity. Error compares its throwables through jBa.throw_ and hashes by the throwable's own
 * hash. The fBa constructor ignores its argument and delegates to the no-argument one, which lets
 * subclasses call super(null).
 */
package unnamed;

public interface StateHolder {
    Observable<StateHolder.State> states();

    public abstract static class State {
        public State() {
        }

        public State(fBa marker) {
            this();
        }

        public static final class Empty extends StateHolder.State {
            public static final Empty INSTANCE;

            public Empty() {
                super(null);
            }

            static {
                Empty instance = new Empty();
                INSTANCE = instance;
            }
        }

        public static final class Error extends StateHolder.State {
            public final Throwable throwable;

            public Error(Throwable throwable) {
                super(null);
                jBa.byte_(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error) o;
                        if (jBa.throw_(this.throwable, other.throwable)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Throwable value = this.throwable;
                // The null branch yields 0, so the hash is defined even without a throwable.
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public String toString() {
                // Prints, for example, Error(throwable=java.io.IOException: timeout).
                return "Error(throwable=" + this.throwable + ")";
            }
        }

        public static final class Loading extends StateHolder.State {
            public static final Loading INSTANCE;

            public Loading() {
                super(null);
            }

            static {
                Loading instance = new Loading();
                INSTANCE = instance;
            }
        }
    }
}
