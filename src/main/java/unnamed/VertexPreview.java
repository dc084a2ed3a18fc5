package unnamed;

/**
 * A preview of the corner being dragged, handed to the crop widget and on to each corner drag.
 * This version's crop screen shows none, so it has no members of its own.
 */
public interface VertexPreview {
}
