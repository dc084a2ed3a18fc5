package unnamed;

/**
 * What the capture view shows for a preview frame: whether a document was found, and where.
 */
public final class BoundaryEvent {
    public final boolean isBoundaryDetected;
    public final DocumentFrame boundaryInfo;

    public BoundaryEvent(DocumentFrame boundaryInfo) {
        this.isBoundaryDetected = boundaryInfo != null;
        this.boundaryInfo = boundaryInfo;
    }

    public final boolean isBoundaryDetected() {
        return this.isBoundaryDetected;
    }

    public final DocumentFrame getBoundaryInfo() {
        return this.boundaryInfo;
    }
}
