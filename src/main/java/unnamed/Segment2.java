/*
 * A segment between two vertices, with a reversed flag and a mutable selection state. Equality and
 * hash use start, end and reversed but not selected, so selecting a segment leaves its equality
 * and hash unchanged. Selecting or deselecting a segment does the same to both its vertices.
 */
package unnamed;

public class Segment2 {
    public final Vertex end;
    public final boolean reversed;
    public boolean selected;
    public final Vertex start;

    public Segment2(Vertex start, Vertex end, boolean reversed) {
        this.start = start;
        this.end = end;
        this.reversed = reversed;
    }

    public Vertex getEnd() {
        return this.end;
    }

    public Vertex getStart() {
        return this.start;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Segment2.class != obj.getClass()) {
            return false;
        }
        Segment2 segment = (Segment2) obj;
        return this.start.equals(segment.start) && this.end.equals(segment.end) && this.reversed == segment.reversed;
    }

    @Override
    public int hashCode() {
        // Reversed contributes 1 to the hash and forward contributes 0, so otherwise equal
        // segments that differ only in direction usually hash apart.
        return (((this.start.hashCode() * 31) + this.end.hashCode()) * 31) + (!this.reversed ? 0 : 1);
    }

    public boolean isWithinRadius(float x, float y, int radius) {
        // Measures from the midpoint, not the endpoints: start (0,0) and end (4,2) give midpoint
        // (2,1), and a point exactly at the radius still counts as within.
        return ((double) Geometry.distance((this.start.getX() + this.end.getX()) / 2.0f, (this.start.getY() + this.end.getY()) / 2.0f, x, y)) <= ((double) radius);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Overwrites both vertices' selection flags with this segment's value, whatever they held
        // before.
        this.start.setSelected(selected);
        this.end.setSelected(selected);
    }
}
