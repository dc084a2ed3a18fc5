package unnamed;

/**
 * The request managers of a screen's fragment and of the fragments below it.
 */
public interface RequestManagerTreeNode {
}
