/*
 * Parses a date string into LocalDateTime2 with the formatter taken from the given TokenStorage.
 * The formatter is read on each call, not when this object is built, and a null date fails the
 * not-null check.
 */
package unnamed;

/**
 * Reads a stored token expiry back with the format that it was written in.
 */
public final class DateParser<T, R> implements ThrowingFunction<String, LocalDateTime2> {
    public final TokenStorage storage;

    public DateParser(TokenStorage storage) {
        this.storage = storage;
    }

    @Override
    public final LocalDateTime2 apply(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return LocalDateTime2.parse(date, TokenStorage.access$getDateFormat$p(this.storage));
    }
}
