/*
 * Wraps a non-empty group of throwables, keeping them in input order in an unmodifiable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Carries several errors that happened together; the first is the cause.
 */
public final class CompositeException extends RuntimeException {
    private static final long serialVersionUID = 3026362227162912146L;

    public final List<Throwable> exceptions;

    public CompositeException(Throwable... errors) {
        this(Arrays.asList(errors));
    }

    public CompositeException(Iterable<? extends Throwable> errors) {
        super("Multiple exceptions");
        List<Throwable> list = new ArrayList<>();
        for (Throwable t : errors) {
            // Null entries become NullPointerExceptions, so the list never holds null; for
            // example, (e, null) yields e and an NPE.
            list.add(t != null ? t : new NullPointerException("Throwable was null!"));
        }
        // An empty input throws IllegalArgumentException, so every instance has at least one error
        // to use as its cause.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("errors is empty");
        }
        this.exceptions = Collections.unmodifiableList(list);
        initCause(list.get(0));
        // Errors after the first are attached as suppressed, so a printed stack trace shows all of
        // them.
        for (int i = 1; i < list.size(); i++) {
            addSuppressed(list.get(i));
        }
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }

    @Override
    public String getMessage() {
        // The message only counts the errors, e.g. "2 exceptions occurred. ", and the details sit
        // in the cause and the suppressed entries.
        return exceptions.size() + " exceptions occurred. ";
    }
}
