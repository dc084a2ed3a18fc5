/*
 * Renders one texture through a BaseImageFilter onto a quad inside a GLSurfaceView, reshaping the
 * quad or its texture coordinates so the image covers, fits or sits inside the view. Work from
 * other threads is queued with runOnDraw and drained on the GL thread at the start of each
 * onDrawFrame, before the filter draws. setRotation, onSurfaceChanged and applyImageScaling
 * rebuild both coordinate buffers through adjustImageScaling; setScaleType and the image-size
 * setters do not. onSurfaceChanged also wakes any thread waiting on lock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLImageRenderer implements GLSurfaceView.Renderer {

    /**
     * Clip-space corners, two floats each, in the order bottom-left, bottom-right, top-left,
     * top-right; unchanged they cover the whole viewport.
     */
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f, // V0
            +1.0f, -1.0f, // V1
            -1.0f, +1.0f, // V2
            +1.0f, +1.0f, // V3
    };

    /**
     * Tasks run on the GL thread at the start of each frame; every access synchronizes on the
     * queue object itself.
     */
    public final Queue<Runnable> runOnDraw;

    /**
     * Drained after the filter draws, under the same per-queue locking as runOnDraw.
     */
    public final Queue<Runnable> runOnDrawEnd;

    public BaseImageFilter filter;

    public int viewWidth;

    public int viewHeight;

    /**
     * Stays -1 until setTextureId stores a texture; onDrawFrame passes the current value to the
     * filter as it is.
     */
    public int textureId = -1;

    /**
     * Image size read by adjustImageScaling; changing it alone does not rebuild the buffers.
     */
    public int imageWidth;

    public int imageHeight;

    /**
     * Direct, native-order buffers of four bytes per float, so GL can read them;
     * adjustImageScaling rewrites them in place.
     */
    public final FloatBuffer glVertexBuffer;

    public final FloatBuffer glTextureBuffer;

    public ImageScaling.ScaleType scaleType = ImageScaling.ScaleType.CENTER_CROP;

    /**
     * The background colour is applied only in onSurfaceCreated, so later changes wait for a new
     * surface.
     */
    public float backgroundRed = 0;

    public float backgroundGreen = 0;

    public float backgroundBlue = 0;

    public ImageOrientation rotation;

    public boolean flipHorizontal;

    public boolean flipVertical;

    /**
     * Monitor that onSurfaceChanged notifies once the new size and scaling are in place.
     */
    public final Object lock = new Object();

    /**
     * When set, its latest image is latched after each frame, ready for the next draw.
     */
    public SurfaceTexture surfaceTexture = null;

    /**
     * @param filter filter used to draw the frames
     */
    public GLImageRenderer(BaseImageFilter filter) {
        this.filter = filter;
        this.runOnDraw = new LinkedList<>();
        this.runOnDrawEnd = new LinkedList<>();
        this.glVertexBuffer = ByteBuffer
                .allocateDirect(VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinds the buffer so reads start at the first vertex.
        this.glVertexBuffer.put(VERTEX_COORDS).position(0);
        this.glTextureBuffer = ByteBuffer
                .allocateDirect(TextureCoords.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Fills the texture buffer, which the constructor otherwise leaves empty, with unrotated
        // and unflipped coordinates.
        setRotationAndFlip(ImageOrientation.NORMAL, false, false);
    }

    /**
     * Static accessors for other classes; each setter returns the value it stores.
     */
    public static int getTextureId(GLImageRenderer renderer) {
        return renderer.textureId;
    }

    public static int setImageHeight(GLImageRenderer renderer, int imageHeight) {
        renderer.imageHeight = imageHeight;
        return imageHeight;
    }

    public static int setImageWidth(GLImageRenderer renderer, int imageWidth) {
        renderer.imageWidth = imageWidth;
        return imageWidth;
    }

    public final void adjustImageScaling() {
        float width = this.viewWidth;
        float height = this.viewHeight;

        // A quarter turn swaps the image's axes relative to the view, so the comparison uses the
        // swapped view size.
        if (rotation == ImageOrientation.ROTATION_270
                || rotation == ImageOrientation.ROTATION_90) {
            width = this.viewHeight;
            height = this.viewWidth;
        }

        float ratioWidth = width / imageWidth;
        float ratioHeight = height / imageHeight;
        // The larger ratio scales the image to cover the view. Example: a 1000x500 view and a
        // 500x500 image give ratios 2 and 1, scale 2 and a fit size of 1000x1000.
        float scale = Math.max(ratioWidth, ratioHeight);
        float fitImageWidth = imageWidth * scale;
        float fitImageHeight = imageHeight * scale;

        int resultImageRight = Math.round(fitImageWidth);
        int resultImageBottom = Math.round(fitImageHeight);

        // These give how far the covering image overflows each axis: 1000/1000 = 1.0 across and
        // 1000/500 = 2.0 down in the example.
        float resultImageLeft = resultImageRight / width;
        float resultImageTop = resultImageBottom / height;
        float[] vertexCoords = GLImageRenderer.VERTEX_COORDS;
        float[] textureCoords = TextureCoords.getCoords(rotation, flipHorizontal, true);

        switch (scaleType) {
            case CENTER_CROP:
                // Crops equal margins from both sides. A vertical overflow of 2 gives 1 - 1/2 =
                // 0.5 and topOffset 0.25, so texture v runs from 0.25 to 0.75, while the
                // horizontal offset stays 0.
                float ratio1 = 1f - 1 / resultImageLeft;
                float ratio2 = 1f - 1 / resultImageTop;
                float leftOffset = ratio1 / 2;
                float topOffset = ratio2 / 2;
                textureCoords = new float[]{
                        flipCoordinate(textureCoords[0], leftOffset),
                        flipCoordinate(textureCoords[1], topOffset),
                        flipCoordinate(textureCoords[2], leftOffset),
                        flipCoordinate(textureCoords[3], topOffset),
                        flipCoordinate(textureCoords[4], leftOffset),
                        flipCoordinate(textureCoords[5], topOffset),
                        flipCoordinate(textureCoords[6], leftOffset),
                        flipCoordinate(textureCoords[7], topOffset),
                };
                break;

            case FIT:

                // Uses only the view's own aspect ratio: for 1000x500 the ratio 0.5 shrinks y to
                // ±0.5 while x stays ±1; otherwise x shrinks by width/height.
                if (width > height) {
                    float ratio = height / width;
                    vertexCoords = new float[]{
                            VERTEX_COORDS[0], -ratio,
                            VERTEX_COORDS[2], -ratio,
                            VERTEX_COORDS[4], ratio,
                            VERTEX_COORDS[6], ratio,
                    };
                } else {
                    float ratio = width / height;
                    vertexCoords = new float[]{
                            -ratio, VERTEX_COORDS[1],
                            ratio, VERTEX_COORDS[3],
                            -ratio, VERTEX_COORDS[5],
                            ratio, VERTEX_COORDS[7],
                    };
                }
                break;
            case CENTER_INSIDE:
                // Shrinks the quad by the overflow factors, x by the vertical one and y by the
                // horizontal one. In the example x becomes ±0.5 and y stays ±1, giving a
                // 500-pixel-wide square.
                vertexCoords = new float[]{
                        VERTEX_COORDS[0] / resultImageTop, VERTEX_COORDS[1] / resultImageLeft,
                        VERTEX_COORDS[2] / resultImageTop, VERTEX_COORDS[3] / resultImageLeft,
                        VERTEX_COORDS[4] / resultImageTop, VERTEX_COORDS[5] / resultImageLeft,
                        VERTEX_COORDS[6] / resultImageTop, VERTEX_COORDS[7] / resultImageLeft,
                };
                break;
            // Any other type keeps the full-screen quad and the unmodified texture coordinates.
            default:
                break;
        }
        // clear resets position and limit so put writes from index 0; position(0) then rewinds for
        // GL.
        glVertexBuffer.clear();
        glVertexBuffer.put(vertexCoords).position(0);
        glTextureBuffer.clear();
        glTextureBuffer.put(textureCoords).position(0);
    }

    public final float flipCoordinate(float coordinate,
                                      float offset) {
        // Coordinates of exactly 0 map to offset and every other value to 1 - offset, so inputs
        // are expected to be 0 or 1.
        return coordinate == 0.0f ? offset : 1 - offset;
    }

    public void queueUpdate() {
        // Deferred to the GL thread like all other draw-time work.
        runOnDraw(new UpdateRunnable(this));
    }

    /**
     * Callable from any thread because adding synchronizes on the queue; the task runs at the
     * start of a later frame.
     */
    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Queued tasks run before the draw, so any change they make to textureId or the buffers is
        // seen by this frame.
        runAll(runOnDraw);
        filter.onDraw(textureId, glVertexBuffer, glTextureBuffer);
        runAll(runOnDrawEnd);
        if (surfaceTexture != null) {
            // updateTexImage latches the newest stream frame after drawing, so that frame shows on
            // the next onDrawFrame.
            surfaceTexture.updateTexImage();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        // Order matters: the size fields must be set before adjustImageScaling reads them, and
        // waiters are released only after the buffers match the new size.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.getProgram());
        filter.onOutputSizeChanged(width, height);
        adjustImageScaling();
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Alpha is fixed at 1.
        GLES20.glClearColor(backgroundRed, backgroundGreen, backgroundBlue, 1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.onInit();
    }

    public static int setTextureId(GLImageRenderer renderer, int textureId) {
        renderer.textureId = textureId;
        return textureId;
    }

    public static void applyImageScaling(GLImageRenderer renderer) {
        renderer.adjustImageScaling();
    }

    public final void runAll(Queue<Runnable> queue) {
        // The queue lock is held for the whole drain, so other threads adding tasks block until it
        // ends. A task that enqueues onto the same queue from this thread re-enters the lock and
        // runs in this same loop.
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    public void setImage(final Bitmap bitmap, boolean isRecycled) {
        // Null bitmaps are ignored; loading is deferred to the GL thread, which owns the context.
        if (bitmap == null) {
            return;
        }
        runOnDraw(new BitmapLoadRunnable(this, bitmap, isRecycled));
    }

    public void setScaleType(ImageScaling.ScaleType scaleType) {
        // Does not rebuild the buffers; the new type applies at the next adjustImageScaling, such
        // as from applyImageScaling or a surface change.
        this.scaleType = scaleType;
    }

    public void setRotation(final ImageOrientation rotation) {
        this.rotation = rotation;
        // Rebuilds both coordinate buffers immediately, on the caller's thread.
        adjustImageScaling();
    }

    public void setRotationAndFlip(final ImageOrientation rotation,
                                   final boolean flipHorizontal,
                                   final boolean flipVertical) {
        // The flips are stored first so the rebuild inside setRotation sees them.
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        setRotation(rotation);
    }

}
