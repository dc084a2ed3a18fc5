/*
 * Holds a call's outcome as either a Response or a Throwable. The success and error factories each
 * set exactly one field and throw NullPointerException on null; the public constructor does no
 * such check.
 */
package unnamed;

public final class Result2<T> {
    public final Throwable error;
    public final Response<T> response;

    public static <T> Result2<T> error(Throwable error) {
        if (error != null) {
            return new Result2<>(null, error);
        }
        throw new NullPointerException("error == null");
    }

    public static <T> Result2<T> success(Response<T> response) {
        if (response != null) {
            return new Result2<>(response, null);
        }
        throw new NullPointerException("response == null");
    }

    public Result2(Response<T> response, Throwable error) {
        this.response = response;
        this.error = error;
    }
}
