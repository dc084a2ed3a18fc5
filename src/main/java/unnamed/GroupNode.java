/*
 * A tree node that owns a list of children and passes layout, update and visitor calls down to
 * them. addChild detaches a child from its previous parent, cast to GroupNode, before reparenting
 * it. updateTree recurses through nested groups. updateChildren lays out every child but stops the
 * update descent at RootNode2 children.
 */
package unnamed;

import java.util.ArrayList;

public class GroupNode extends TreeNode {
    public ArrayList<TreeNode> children;

    public GroupNode() {
        this.children = new ArrayList<>();
    }

    @Override
    public void clearChildren() {
        this.children.clear();
        super.clearChildren();
    }

    @Override
    public void updateChildren() {
        super.updateChildren();
        if (this.children == null) {
            return;
        }
        int childrenCount = this.children.size();
        for (int i = 0; i < childrenCount; i++) {
            TreeNode child = this.children.get(i);
            // Children are placed from this node's position here, whereas layoutChildren passes
            // this node's offsets instead.
            child.layoutChildren(getPositionX(), getPositionY());
            if (!(child instanceof RootNode2)) {
                child.updateChildren();
            }
        }
    }

    /**
     * Walks every ancestor to the top and keeps the last RootNode2 seen, so the result is the
     * outermost root. The node itself is returned only if no ancestor is a root, and null if none
     * is.
     */
    public RootNode2 findRootAncestor() {
        RootNode2 root = this instanceof RootNode2 ? (RootNode2) this : null;
        TreeNode ancestor = getParent();
        while (ancestor != null) {
            TreeNode next = ancestor.getParent();
            if (ancestor instanceof RootNode2) {
                root = (RootNode2) ancestor;
            }
            ancestor = next;
        }
        return root;
    }

    public void updateTree() {
        updateChildren();
        if (this.children == null) {
            return;
        }
        int childrenCount = this.children.size();
        for (int i = 0; i < childrenCount; i++) {
            TreeNode child = this.children.get(i);
            if (child instanceof GroupNode) {
                ((GroupNode) child).updateTree();
            }
        }
    }

    public void removeAllChildren() {
        this.children.clear();
    }

    @Override
    public void layoutChildren(int maxWidth, int maxHeight) {
        super.layoutChildren(maxWidth, maxHeight);
        int childrenCount = this.children.size();
        for (int i = 0; i < childrenCount; i++) {
            TreeNode treeNode = this.children.get(i);
            treeNode.layoutChildren(this.getOffsetX(), this.getOffsetY());
        }
    }

    public void removeChild(TreeNode child) {
        // The parent is cleared even when the child was not in this list.
        this.children.remove(child);
        child.setParent(null);
    }

    public void addChild(TreeNode child) {
        this.children.add(child);
        // If the child already belongs to this group, removeChild drops its earlier entry, which
        // is the first match, so re-adding moves it to the end instead of duplicating it.
        // removeChild also nulls the parent, which is why setParent runs last.
        if (child.getParent() != null) {
            GroupNode group = (GroupNode) child.getParent();
            group.removeChild(child);
        }
        child.setParent(this);
    }

    @Override
    public void applyToChildren(VisitContext visitor) {
        super.applyToChildren(visitor);
        int childrenCount = this.children.size();
        for (int i = 0; i < childrenCount; i++) {
            TreeNode child = this.children.get(i);
            child.applyToChildren(visitor);
        }
    }
}
