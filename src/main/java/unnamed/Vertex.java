/*
 * Mutable handle whose position is a shared origin point plus its own offset, with a selected
 * flag.
 */
package unnamed;

/**
 * A crop corner (or an edge's middle handle): its origin point, moved by an offset, and whether it
 * is selected. The corners of {@link CropEdges} hold the quad's own points as origins, so moving a
 * corner's origin moves the quad's corner.
 */
public class Vertex {
    /**
     * Not copied: every holder of this point sees each setOrigin.
     */
    public final Point2 origin;
    public float offsetX;
    public float offsetY;
    public boolean selected;

    public Vertex(Point2 origin) {
        this.origin = origin;
    }

    /** A detached copy at the other vertex's place, for trying a move out. */
    public Vertex(Vertex vertex) {
        // The new origin is the current position, so the offset starts at zero and later moves
        // leave the original untouched.
        this(new Point2(vertex.getX(), vertex.getY()));
    }

    public float getX() {
        // E.g. origin (10, 20) with offset (3, -5) gives (13, 15).
        return origin.x + offsetX;
    }

    public float getY() {
        return origin.y + offsetY;
    }

    public void setOrigin(float x, float y) {
        origin.setX(x);
        origin.setY(y);
    }

    /** Sets the offset from the origin. */
    public void setPosition(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
