/*
 * Node holding a Reference value plus hash sets of outgoing and incoming neighbours, in which
 * duplicate edges collapse. Each add or remove changes only this node's own set, so linking two
 * nodes needs addOutgoing on one and addIncoming on the other.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A graph node with incoming and outgoing edges.
 */
public final class GraphNode {
  public final Reference<?> value;
  public final Set<GraphNode> outgoing = new HashSet<>();
  public final Set<GraphNode> incoming = new HashSet<>();

  public GraphNode(Reference<?> value) {
    this.value = value;
  }

  public final Reference<?> getValue() {
    return this.value;
  }

  public final boolean hasNoIncoming() {
    return this.incoming.isEmpty();
  }

  public final boolean hasNoOutgoing() {
    return this.outgoing.isEmpty();
  }

  public final Set<GraphNode> getOutgoing() {
    // Returns the live set, so changes made through it alter this node.
    return this.outgoing;
  }

  public final void addOutgoing(GraphNode node) {
    outgoing.add(node);
  }

  public final void removeIncoming(GraphNode node) {
    incoming.remove(node);
  }

  public final void addIncoming(GraphNode node) {
    incoming.add(node);
  }
}
