/*
 * Holds a document's boundary points and a size; both are checked non-null on construction.
 */
package unnamed;

import android.graphics.Point;
import android.util.Size;

public final class DocumentBounds {
   public final Point[] documentBoundary;
   public final Size size;

   public DocumentBounds(Point[] documentBoundary, Size size) {
      Checks.checkParameterIsNotNull(documentBoundary, "documentBoundary");
      Checks.checkParameterIsNotNull(size, "size");
      this.documentBoundary = documentBoundary;
      this.size = size;
   }

   /**
    * Returns the stored array itself, so a caller that changes its points changes this object.
    */
   public final Point[] getDocumentBoundary() {
      return this.documentBoundary;
   }

   public final Size getSize() {
      return this.size;
   }
}
