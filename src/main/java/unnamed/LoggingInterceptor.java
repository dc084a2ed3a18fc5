package unnamed;

/**
 * The network logging of the account APIs, which ApiServiceModule keeps as one instance; the code
 * calls no member of it.
 */
public final class LoggingInterceptor {
}
