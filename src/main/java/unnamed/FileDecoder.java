/*
 * Decodes nothing: the resource wraps the source file as given, whatever the width and height.
 */
package unnamed;

import java.io.File;

/**
 * Gives a file as the resource itself.
 */
public class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(final File source, int width, int height) {
        return new Resource<File>() {
            @Override
            public File get() {
                return source;
            }

            @Override
            public int getSize() {
                return 1;
            }

            // Nothing to release, since the resource holds only the File reference and no open
            // stream.
            @Override
            public void recycle() {
            }
        };
    }

    @Override
    public String getId() {
        return "";
    }
}
