package unnamed;

/**
 * A Disposable handed out by subscribe calls and schedulers; every ExportSubscription is a
 * Disposable, so callers may keep either type.
 */
public interface ExportSubscription extends Disposable {
}
