/*
 * A stateless error handler shared through INSTANCE. It logs the throwable under the
 * ExportDataPresenter tag and neither rethrows nor wraps it.
 */
package unnamed;

/**
 * Logs a field that could not be taken out of the export.
 */
public final class DeleteErrorConsumer implements Consumer<Throwable> {
    public static final DeleteErrorConsumer INSTANCE = new DeleteErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        Logger3.error("ExportDataPresenter", "delete error", error);
    }
}
