/*
 * Function reference whose do__3 takes a removed File, calls onFileRemoved on the inherited field
 * c cast to ImageFilters, and returns the resulting LoadState transformer. d, e and g return the
 * target's name, owning class and JVM signature.
 */
package unnamed;

import java.io.File;

public final class FileRemovedReference extends iBa implements OAa<File, Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState>> {
    public FileRemovedReference(ImageFilters imageFilters) {
        super(1, imageFilters);
    }

    @Override
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> do__3(File file) {
        return ((ImageFilters) this.c).onFileRemoved(file);
    }

    @Override
    public final String d() {
        return "onFileRemoved";
    }

    @Override
    public final PBa e() {
        return sBa.public_(ImageFilters.class);
    }

    @Override
    public final String g() {
        // JVM descriptor: one java.io.File parameter, and a kotlin Function1 as the return type.
        return "onFileRemoved(Ljava/io/File;)Lkotlin/jvm/functions/Function1;";
    }
}
