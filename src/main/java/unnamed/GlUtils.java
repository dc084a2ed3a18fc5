/*
 * Offscreen OpenGL ES helpers built on static EGL state. initEgl creates a display, config,
 * context and small pbuffer surface and makes them current on the calling thread. releaseEgl
 * unbinds and destroys them, and getMaxTextureSize wraps its query between the two. createProgram
 * and loadTexture issue GLES20 calls, so they need some GL context current on the thread. Shader
 * compile and link failures are logged under the tag "OpenGlUtils" and reported as 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GlUtils {
    /**
     * Set by initEgl and read by chooseConfig and releaseEgl. These statics are shared by every
     * caller, so initEgl/releaseEgl pairs must not overlap.
     */
    public static EGL10 egl;
    public static EGLContext eglContext;
    public static EGLDisplay eglDisplay;
    public static EGLSurface eglSurface;

    /**
     * Returns a linked program id, or 0 if either shader fails to compile or linking fails. The
     * fragment shader is not compiled when the vertex shader has already failed.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int[] linkStatus = new int[1];
        int vertexShader = compileShader(vertexSource, 35633);
        if (vertexShader == 0) {
            Log.d("OpenGlUtils", "Load Program: Vertex Shader Failed");
            return 0;
        }
        int fragShader = compileShader(fragmentSource, 35632);
        if (fragShader == 0) {
            Log.d("OpenGlUtils", "Load Program: Fragment Shader Failed");
            return 0;
        }
        int version = GLES20.glCreateProgram();
        GLES20.glAttachShader(version, vertexShader);
        GLES20.glAttachShader(version, fragShader);
        GLES20.glLinkProgram(version);
        GLES20.glGetProgramiv(version, 35714, linkStatus, 0);
        if (linkStatus[0] > 0) {
            // Shaders are deleted only after a successful link; GL keeps them alive while they are
            // attached to the program.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragShader);
            return version;
        }
        Log.d("OpenGlUtils", "Load Program: Linking Failed");
        return 0;
    }

    public static EGLConfig chooseConfig() {
        int[] configAttribs = {12325, 0, 12326, 0, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344};
        int[] numConfig = new int[1];
        // The first call passes no array, only to learn how many configs match; the second fills
        // an array of exactly that size. If none match, configs2 is empty and configs2[0] throws
        // ArrayIndexOutOfBoundsException.
        egl.eglChooseConfig(eglDisplay, configAttribs, null, 0, numConfig);
        EGLConfig[] configs2 = new EGLConfig[numConfig[0]];
        egl.eglChooseConfig(eglDisplay, configAttribs, configs2, configs2.length, numConfig);
        return configs2[0];
    }

    public static int getMaxTextureSize() {
        initEgl();
        int[] maxSize = new int[1];
        // The query needs the temporary context that initEgl made current, which is why it sits
        // between initEgl and releaseEgl.
        GLES20.glGetIntegerv(3379, maxSize, 0);
        releaseEgl();
        // Capped at 4096: a device reporting 8192 yields 4096, and one reporting 2048 yields 2048.
        int maxTextureSize = Math.min(maxSize[0], 4096);
        Log.d("OpenGlUtils", "GL_MAX_TEXTURE_SIZE = " + maxTextureSize);
        return maxTextureSize;
    }

    public static void initEgl() {
        int[] version = new int[2];
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // eglInitialize writes the major and minor EGL version into this two-slot array.
        egl.eglInitialize(eglDisplay, version);
        // chooseConfig runs only after egl and eglDisplay are set above, since it reads both
        // statics.
        EGLConfig eglConfig = chooseConfig();
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, new int[]{12440, 2, 12344});
        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, new int[]{12375, 32, 12374, 32, 12344});
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    public static void releaseEgl() {
        // Unbinding first means the surface and context are no longer current when they are
        // destroyed. The statics keep the old handles until the next initEgl replaces them.
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglTerminate(eglDisplay);
    }

    /**
     * With usedTexId -1, creates a new texture, sets its parameters and uploads the bitmap.
     * Otherwise it rebinds usedTexId and overwrites its contents from offset 0,0, which needs the
     * bitmap to fit inside the existing texture. Returns the texture id either way.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean shouldRecycle) {
        int[] textures = new int[1];
        if (usedTexId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(3553, usedTexId);
            GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
            textures[0] = usedTexId;
        }
        // After recycling, the caller must not use the bitmap again; its pixels already live in
        // the texture.
        if (shouldRecycle) {
            bitmap.recycle();
        }
        return textures[0];
    }

    public static int compileShader(String source, int type) {
        int[] status = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, 35713, status, 0);
        // A nonzero compile status means success. On failure the info log is written out and 0 is
        // returned, the value createProgram checks for.
        if (status[0] != 0) {
            return shader;
        }
        String error = GLES20.glGetShaderInfoLog(shader);
        Log.d("OpenGlUtils", "Load Shader Failed: Compilation\n" + error);
        return 0;
    }
}
