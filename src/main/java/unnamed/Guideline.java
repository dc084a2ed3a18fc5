/*
 * Guideline widget for the constraint solver: one horizontal or vertical line, placed by an offset
 * from the parent's start (begin), an offset from its end (end), or a fraction across it
 * (percent). Its single anchor is top for orientation 0 and left for orientation 1. addToSolver
 * ties that anchor to the parent, and apply turns the solved value into a zero-thickness line
 * spanning the parent.
 */
package unnamed;

import java.util.ArrayList;

public class Guideline extends ConstraintWidget {
    public ConstraintAnchor anchor = this.top;
    public int begin = -1;
    public int end = -1;
    public int mode = 0;
    public int orientation = 0;
    public float percent = -1.0f;
    public boolean relative = false;
    public Rectangle resolution = new Rectangle();
    public int size = 8;

    public Guideline() {
        // The inherited anchor list is replaced by the single guide anchor, so the widget offers
        // only one connection point.
        this.anchors.clear();
        this.anchors.add(this.anchor);
    }

    @Override
    public void addToSolver(LinearSystem system, int type) {
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) getParent();
        if (parent != null) {
            ConstraintAnchor beginAnchor = parent.getAnchor(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor endAnchor = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
            // Orientation 0 is a horizontal line, measured between the parent's top and bottom.
            if (this.orientation == 0) {
                beginAnchor = parent.getAnchor(ConstraintAnchor.Type.TOP);
                endAnchor = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            }
            // Begin takes priority over end, and end over percent; -1 means unset, and with none
            // set nothing is added. For example, begin 16 makes the anchor equal the parent's
            // start plus 16.
            if (this.begin != -1) {
                system.addConstraint(LinearSystem.createRowEquals(system, system.createObjectVariable(this.anchor), system.createObjectVariable(beginAnchor), this.begin, false));
            } else if (this.end != -1) {
                // The end offset is negated, so end 16 places the anchor 16 before the parent's
                // end anchor.
                system.addConstraint(LinearSystem.createRowEquals(system, system.createObjectVariable(this.anchor), system.createObjectVariable(endAnchor), -this.end, false));
            } else if (this.percent != -1.0f) {
                system.addConstraint(LinearSystem.createRowPercent(system, system.createObjectVariable(this.anchor), system.createObjectVariable(beginAnchor), system.createObjectVariable(endAnchor), this.percent, this.relative));
            }
        }
    }

    @Override
    public void apply(LinearSystem system, int type) {
        if (getParent() != null) {
            // Solved position of the guide anchor: used as x for a vertical guide and as y for a
            // horizontal one.
            int margin = system.getObjectVariableValue(this.anchor);
            if (this.orientation == 1) {
                setX(margin);
                setY(0);
                setHeight(getParent().getHeight());
                setWidth(0);
                return;
            }
            setX(0);
            setY(margin);
            setWidth(getParent().getWidth());
            setHeight(0);
        }
    }

    public int getBegin() {
        return this.begin;
    }

    public int getEnd() {
        return this.end;
    }

    public float getPercent() {
        return this.percent;
    }

    @Override
    public ArrayList<ConstraintAnchor> getAnchors() {
        return this.anchors;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setOrientation(int orientation) {
        // The anchor list is rebuilt only when the orientation actually changes: left for
        // orientation 1, top otherwise.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.anchors.clear();
            if (this.orientation == 1) {
                this.anchor = this.left;
            } else {
                this.anchor = this.top;
            }
            this.anchors.add(this.anchor);
        }
    }

    public void setGuidePercent(float value) {
        // Values of -1 or below are ignored. An accepted value clears begin and end, so
        // addToSolver then uses the percent.
        if (value > -1.0f) {
            this.percent = value;
            this.begin = -1;
            this.end = -1;
        }
    }

    public void setGuideBegin(int value) {
        // Clears the other two modes so that begin alone sets the position; a value of -1 or less
        // leaves all three unchanged.
        if (value > -1) {
            this.percent = -1.0f;
            this.begin = value;
            this.end = -1;
        }
    }

    public void setGuideEnd(int value) {
        if (value > -1) {
            this.percent = -1.0f;
            this.begin = -1;
            this.end = value;
        }
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Only anchor types on the axis that matches the orientation return the guide anchor;
        // every other type gives null.
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }
    }
}
