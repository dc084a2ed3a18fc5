/*
 * isBoundaryDetected is true exactly when boundaryInfo is non-null, so the two fields never
 * disagree.
 */
package unnamed;

/**
 * What the capture view shows for a preview frame: whether a document was found, and where.
 */
public final class BoundaryEvent {
    public final boolean isBoundaryDetected;
    public final DocumentBounds boundaryInfo;

    public BoundaryEvent(DocumentBounds boundaryInfo) {
        this.isBoundaryDetected = boundaryInfo != null;
        this.boundaryInfo = boundaryInfo;
    }
}
