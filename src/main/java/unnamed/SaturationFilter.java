/*
 * Two-input GL image filter that binds a second bitmap as a texture and supplies a second set of
 * texture coordinates to the shader. setBitmap stores the bitmap and queues its upload through
 * runOnDraw. onInit looks up the second attribute and sampler, then re-queues any stored,
 * unrecycled bitmap so it is uploaded once the program exists. onDraw binds the texture and
 * coordinate buffer on every frame, and onDestroy deletes the texture and resets the id to -1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SaturationFilter extends BaseImageFilter {
    public int textureCoord2Attr;
    public int texture2Uniform;
    public int textureId;
    public Bitmap secondBitmap;
    public ByteBuffer textureBuffer;

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }
    public SaturationFilter(String fragmentShader) {
        // The default vertex shader passes both texture coordinate attributes through unchanged as
        // varyings, alongside the position.
        this("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 = inputTextureCoordinate2.xy;\n}", fragmentShader);
    }
    public SaturationFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        // -1 marks that no second texture id is held yet.
        this.textureId = -1;
        // By default the second texture's coordinates are flipped vertically and not horizontally.
        this.setRotation(ImageOrientation.NORMAL, false, true);
    }


    public void setRotation(ImageOrientation orientation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords = TextureCoords.getCoords(orientation, flipHorizontal, flipVertical);
        // 32 bytes hold 8 floats: four vertices with two coordinates each, which matches the
        // component count of 2 passed to glVertexAttribPointer in onDraw.
        ByteBuffer buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = buffer.asFloatBuffer();
        floatBuffer.put(coords);
        ((Buffer) floatBuffer).flip();
        this.textureBuffer = buffer;
    }

    @Override
    public void onDraw() {
        GLES20.glEnableVertexAttribArray(this.textureCoord2Attr);
        GLES20.glActiveTexture(33987);
        GLES20.glBindTexture(3553, this.textureId);
        GLES20.glUniform1i(this.texture2Uniform, 3);
        ((Buffer) this.textureBuffer).position(0);
        GLES20.glVertexAttribPointer(this.textureCoord2Attr, 2, 5126, false, 0, this.textureBuffer);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.textureCoord2Attr = GLES20.glGetAttribLocation(this.getProgram(), "inputTextureCoordinate2");
        this.texture2Uniform = GLES20.glGetUniformLocation(this.getProgram(), "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(this.textureCoord2Attr);
        Bitmap bitmap = this.secondBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.setBitmap(this.secondBitmap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        this.textureId = -1;
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            this.secondBitmap = bitmap;
            // Storing the bitmap as well as queuing it lets onInit upload it again later.
            this.runOnDraw(new SetBitmapTask(this, bitmap));
        }
    }
}
