package unnamed;

import android.opengl.GLES20;

/**
 * Runnable that uploads a single 4x4 matrix to a named uniform of the filter's GL program. It must
 * run on the thread that owns that GL context, and the uniform location is looked up by name on
 * every run.
 */
public class MatrixUniformUpdater implements Runnable {
  public final BaseImageFilter program;
  public final String uniformName;
  public final float[] matrix;

  public MatrixUniformUpdater(
      BaseImageFilter program, String uniformName, float[] matrix) {
    this.program = program;
    this.uniformName = uniformName;
    this.matrix = matrix;
  }

  @Override
  public void run() {
    // A count of 1 at offset 0 reads the first 16 floats of the array. OpenGL ES 2.0 requires
    // transpose to be false.
    GLES20.glUniformMatrix4fv(
        GLES20.glGetUniformLocation(program.getProgram(), uniformName),
        1,
        false,
        matrix,
        0);
  }
}
