/*
 * A distinct IOException subtype with no fields or constructors of its own, so catch blocks can
 * single it out by type.
 */
package unnamed;

import java.io.IOException;

public final class ExportIOException extends IOException {
}
