/*
 * Checks URLs and parses deep-link Uris into a Single of Result. A Result is either the shared
 * Success instance or a Failure carrying the non-null Throwable behind it.
 */
package unnamed;

import android.net.Uri;

public interface UriResolver2 {

    boolean isValidUrl(String url);

    Single<Result> parseDeepLink(Uri link);

    public abstract class Result {

        public Result() {
        }

        /**
         * The marker constructor only chains to the no-argument one, and both subclasses call it
         * with null.
         */
        public Result(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final class Failure extends Result {
            public final Throwable throwable;

            public Failure(Throwable throwable) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                boolean result;
                // Equal when the other object is this one, or a Failure whose throwable
                // Intrinsics.areEqual accepts; anything else is unequal.
                if (this != other) {
                    if (other instanceof Failure) {
                        Failure failure = (Failure) other;
                        if (Intrinsics.areEqual(this.throwable, failure.throwable)) {
                            return true;
                        }
                    }

                    result = false;
                } else {
                    result = true;
                }

                return result;
            }

            @Override
            public int hashCode() {
                Throwable value = this.throwable;
                // The null branch yields 0, although the constructor rejects a null throwable.
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public String toString() {
                // toString labels the value "Error" rather than "Failure".
                return "Error(throwable=" + this.throwable + ")";
            }
        }

        public static final class Success extends Result {
            /**
             * Success holds no state, so one INSTANCE can be shared; equality stays Object
             * identity.
             */
            public static final Success INSTANCE = new Success();

            public Success() {
                super((DefaultConstructorMarker) null);
            }
        }
    }
}
