/*
 * Applies a GPU image filter to a bitmap through offscreen rendering. A bitmap below the maximum
 * texture size on both sides is rendered in one pass. A larger one is split into overlapping
 * tiles, and each tile is rendered and drawn onto a full-size result. When memory runs out, the
 * tile size is halved and the whole pass is retried. setFilter and setImage must be called before
 * getFilteredBitmap, because both fields are read without checks. The constructor throws on
 * devices without OpenGL ES 2.0.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

public class ImageScaling {
	/**
	 * Read once when the class loads. It serves both as the single-pass size limit and as the
	 * starting tile size.
	 */
	public static final int maxSize = GlUtils.getMaxTextureSize();
	public GLImageRenderer renderer;
	public ScaleType scaleType = ScaleType.CENTER_CROP;

	public BaseImageFilter filter;
	public Bitmap image;
	/**
	 * Halved on each OutOfMemoryError and never reset, so later calls on the same instance start
	 * with the reduced size.
	 */
	public int tileSize = maxSize;

	public ImageScaling(final Context context) {
		if (!checkGlEs2Support(context)) {
			throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
		}
	}

	public final boolean checkGlEs2Support(final Context context) {
		final ActivityManager activityManager =
			(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();

		// reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means version
		// 2.0 or later.
		return configurationInfo.reqGlEsVersion >= 0x20000;
	}

	public Bitmap getBitmapWithFilterApplied(Bitmap bitmap){
		Bitmap resultBitmap;
		// The comparison is strict, so a side exactly equal to maxSize goes through the tiled
		// path.
		if (bitmap.getWidth() < maxSize && bitmap.getHeight() < maxSize) {
			final GLImageRenderer renderer = new GLImageRenderer(filter);
			OffscreenRenderer offscreenRenderer;
			// When the filter fixes its own output size, the render target takes that size and the
			// image is fitted into it, instead of using the source size.
			if (filter.needsSize()) {
				offscreenRenderer = new OffscreenRenderer(filter.getOutputWidth(),
						filter.getOutputHeight());
				renderer.setScaleType(ScaleType.FIT);
			} else {
				offscreenRenderer = new OffscreenRenderer(bitmap.getWidth(), bitmap.getHeight());
			}
			offscreenRenderer.setRenderer(renderer);
			renderer.setImage(bitmap, false);
			resultBitmap = offscreenRenderer.getBitmap();
			filter.destroy();
			renderer.queueUpdate();
			offscreenRenderer.release();
			return resultBitmap;
		} else {
			boolean doneProcess;
			// create backing bitmap for result
			resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);
			// The result bitmap is created once, outside the loop, so a retried pass draws over
			// the tiles left by the failed attempt. Example from 1024: an OOM halves it to 512, a
			// second OOM to 256, and an OOM at 256 is rethrown, so 256 is the smallest size tried.
			do {
				try {
					processTiles(bitmap, resultBitmap);
					doneProcess = true;
				} catch (OutOfMemoryError ooe) {
					if (tileSize < 512) {
						throw new OutOfMemoryError("Can not process large image due to memory lack");
					} else {
						tileSize /= 2;
						Log.w("GPUImage", "Warning: low memory. Tile restriction scaled to " + tileSize);
						doneProcess = false;
					}
				}
			} while (!doneProcess);
			return resultBitmap;
		}
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setFilter(final BaseImageFilter filter) {
		this.filter = filter;
	}

	public final void processTiles(Bitmap sourceBitmap, Bitmap result) {
		final Point tileSizeScr = new Point();
		final int imageWidth = sourceBitmap.getWidth();
		final int imageHeight = sourceBitmap.getHeight();
		Canvas canvas = new Canvas(result);

		// Kept in a field because processTile renders every tile through this one renderer.
		this.renderer = new GLImageRenderer(filter);
		/**
		 * Canvas draw tiles of image top to bottom, left to right.
		 */

		int numRows = (imageWidth / tileSize) + 1;
		// Example: width 5001 with tileSize 4096 gives numRows 2 across the width and tileWidth
		// 2500. The leftover extraHorPx of 1 goes to the last tile in each row.
		int numCols = (imageHeight / tileSize) + 1;

		int rowNr = 0;
		int colNr;

		final int tileWidth = imageWidth / numRows;
		final int tileHeight = imageHeight / numCols;
		final int extraHorPx = imageWidth - tileWidth * numRows;
		final int extraVertPx = imageHeight - tileHeight * numCols;
		// Inner tile sides are read with 100 extra pixels, so the filter sees neighbouring pixels
		// at the seams.
		final int extraBorderWidth = 100;

		while (rowNr < numCols) {
			colNr = 0;
			while (colNr < numRows) {
				final boolean leftTile = (colNr == 0);
				final boolean rightTile = (colNr == numRows - 1);
				final boolean topTile = (rowNr == 0);
				final boolean bottomTile = (rowNr == numCols - 1);

				final int tileExtraWidth = rightTile ? extraHorPx : 0;
				final int tileExtraHeight = bottomTile ? extraVertPx : 0;
				final int additionalBorderWidth = leftTile ? 0 : extraBorderWidth;
				final int additionalRightBorderWidth = rightTile ? 0 : extraBorderWidth;
				final int additionalBottomBorderHeight = bottomTile ? 0 : extraBorderWidth;
				final int additionalTopBorderHeight = topTile ? 0 : extraBorderWidth;

				final int tileB = tileWidth + additionalBorderWidth + additionalRightBorderWidth + tileExtraWidth;
				final int tileH = tileHeight + additionalBottomBorderHeight + additionalTopBorderHeight + tileExtraHeight;

				final int[] pixels = new int[tileB * tileH];
				// Continuing the example, the left tile starts at 0 and is 2500+100 = 2600 wide.
				// The right tile starts at 2400 and is 100+2500+1 = 2601 wide, so it ends exactly
				// at 5001.
				tileSizeScr.x = leftTile ? 0 : colNr * tileWidth - extraBorderWidth;
				tileSizeScr.y = topTile ? 0 : rowNr * tileHeight - extraBorderWidth;
				// Split bitmap by tiles and get pixels of tile
				sourceBitmap.getPixels(pixels, 0, tileB, tileSizeScr.x, tileSizeScr.y, tileB, tileH);

				Log.d("GPUImage", String.format("tile[%1$s][%2$s]", rowNr, colNr));
				final Bitmap bitmap = Bitmap.createBitmap(pixels, tileB, tileH, Bitmap.Config.ARGB_8888);
				final Bitmap bmpTileProcessed = processTile(bitmap);

				// Each tile is drawn back at the origin it was read from, so it paints over the
				// overlap of the tiles drawn before it.
				canvas.drawBitmap(bmpTileProcessed, tileSizeScr.x, tileSizeScr.y, null);
				bmpTileProcessed.recycle();
				colNr++;
			}
			rowNr++;
		}
		// Destroyed only after the last tile, since every tile renders through the same filter.
		filter.destroy();
	}

	/**
	 * Relies on the renderer field set by processTiles. The offscreen target matches the tile
	 * size, borders included.
	 */
	public final Bitmap processTile(Bitmap srcBitmap) {
		final OffscreenRenderer offscreenRenderer =
				new OffscreenRenderer(srcBitmap.getWidth(), srcBitmap.getHeight());
		// Render tile
		offscreenRenderer.setRenderer(renderer);
		renderer.setImage(srcBitmap, true);
		final Bitmap bmpResult = offscreenRenderer.getBitmap();

		renderer.queueUpdate();
		offscreenRenderer.release();

		return bmpResult;
	}

	public Bitmap getFilteredBitmap() {
		return getBitmapWithFilterApplied(image);
	}

	public enum ScaleType {
		CENTER_INSIDE, CENTER_CROP, FIT, NONE
	}
}
