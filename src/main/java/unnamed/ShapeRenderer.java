/*
 * Offers a draw call taking a canvas, matrix and paint; calling it throws NullPointerException.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ShapeRenderer {

	public void draw(Canvas canvas, Matrix matrix, Paint paint) {
		throw null;
	}
}
