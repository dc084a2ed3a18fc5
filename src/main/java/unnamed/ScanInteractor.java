package unnamed;

/**
 * The scan interactor that ComponentRegistry2 binds to itself in the root scope. Its scan and
 * callback are used only by ScanWorkerRunnable, which stays out of the build with the rest of its
 * worker (ScanWorker, ScanQueue), so no member is declared here.
 */
public final class ScanInteractor {
}
