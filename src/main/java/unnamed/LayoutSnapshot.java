/*
 * Records a TreeNode's position, z-order, flags and per-child attributes, and writes them back
 * later. The constructor fixes which children are tracked. capture refreshes the values of those
 * same children and never adds new ones. apply writes the stored values to a tree, finding each
 * child again by its id.
 */
package unnamed;

import java.util.ArrayList;

public class LayoutSnapshot {

    public int x;
    public int y;
    public int zOrder;
    public int flags;
    public ArrayList<ChildSnapshot> children = new ArrayList<>();

    public LayoutSnapshot(TreeNode root) {
        x = root.getX();
        y = root.getY();
        zOrder = root.getZOrder();
        flags = root.getFlags();
        ArrayList<NodeRef> children = root.getChildren();
        int count = children.size();
        for (int i = 0; i < count; i++) {
            NodeRef child = children.get(i);
            // Each child gets its own snapshot holding the NodeRef and copies of its key, index,
            // strength and count.
            this.children.add(new ChildSnapshot(child));
        }
    }

    public void apply(TreeNode root) {
        root.setX(x);
        root.setY(y);
        root.setZOrder(zOrder);
        root.setFlags(flags);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ChildSnapshot childSnapshot = children.get(i);
            // Despite its name, save writes the stored child values into the tree node found by
            // id.
            childSnapshot.save(root);
        }
    }

    public void capture(TreeNode tree) {
        x = tree.getX();
        y = tree.getY();
        zOrder = tree.getZOrder();
        flags = tree.getFlags();
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ChildSnapshot childSnapshot = children.get(i);
            // update reads current values back from the tree for a child already tracked.
            childSnapshot.update(tree);
        }
    }

    static class ChildSnapshot {
        public NodeRef item;
        public NodeRef key;
        public int index;
        public NodeRef.Strength strength;
        public int count;

        public ChildSnapshot(NodeRef nodeRef) {
            item = nodeRef;
            key = nodeRef.getKey();
            index = nodeRef.getIndex();
            strength = nodeRef.getStrength();
            count = nodeRef.getCount();
        }

        public void update(TreeNode tree) {
            NodeRef found = tree.find(item.getId());
            if (found != null) {
                // The found node replaces the old reference, so later lookups and restores follow
                // the node the tree currently holds.
                item = found;
                this.key = item.getKey();
                this.index = item.getIndex();
                this.strength = item.getStrength();
                this.count = item.getCount();
            } else {
                // When the id is no longer in the tree, the values fall back to null, 0, STRONG
                // and 0. item keeps its old reference, so later lookups still use the same id.
                this.key = null;
                this.index = 0;
                this.strength = NodeRef.Strength.STRONG;
                this.count = 0;
            }
        }

        public void save(TreeNode tree) {
            NodeRef nodeRef = tree.find(item.getId());
            nodeRef.restore(key, index, strength, count);
        }
    }
}
