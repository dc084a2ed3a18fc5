package unnamed;

/**
 * Accepts an {@link ExportSubscription}.
 */
public interface ExportSubscriptionConsumer {
    /**
     * Accepts and processes the {@link ExportSubscription}
     *
     * @param param the {@link ExportSubscription} to process
     */
    void accept(ExportSubscription param);
}
