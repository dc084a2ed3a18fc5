package unnamed;

/**
 * What the host app tells the gallery: whether the neural card finder is on.
 */
public interface GalleryConfigurator {
    boolean isEnabled();
}
