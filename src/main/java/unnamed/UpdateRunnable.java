/*
 * Deletes the renderer's current GL texture and then stores -1 as its texture id; it must run on
 * the thread that owns the GL context.
 */
package unnamed;

import android.opengl.GLES20;

public class UpdateRunnable implements Runnable{

    public final GLImageRenderer holder;

    public UpdateRunnable(GLImageRenderer holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        int[] texIds = new int[]{GLImageRenderer.getTextureId(holder)};
        GLES20.glDeleteTextures(1, texIds, 0);
        GLImageRenderer.setTextureId(holder, -1);
    }
}
