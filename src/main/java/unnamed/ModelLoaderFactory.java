/*
 * Implementations supply build, which takes a context and the shared registry, and a teardown hook
 * that takes no arguments.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a model loader, which may take other loaders from the registry.
 */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(Context context, ResourceRegistry registry);

    void teardown();
}
