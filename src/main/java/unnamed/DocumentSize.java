/*
 * Fixed width and height of the document shape to look for, read through plain getters; both are
 * set once in the constructor.
 */
package unnamed;

/**
 * The size of the document that boundary detection looks for; Core leaves it to the engine.
 */
public abstract class DocumentSize {
    public final float width;
    public final float height;

    public DocumentSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    /** No given size: the engine finds a document of any proportions. */
    public static final class Core extends DocumentSize {
        public static final Core INSTANCE = new Core();

        private Core() {
            // Zero for both sides is what marks the size as unset.
            super(0.0f, 0.0f);
        }
    }
}
