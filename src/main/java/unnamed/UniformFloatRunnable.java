package unnamed;

import android.opengl.GLES20;

/**
 * Sets one float uniform on a GL program when run. It must run on the thread that owns the GL
 * context.
 */
public class UniformFloatRunnable implements Runnable {
    public final BaseImageFilter program;
    public final String uniformName;
    public final float value;

    /**
     * Create a {@link UniformFloatRunnable} with all necessary properties.
     *
     * @param program program which will receive the float value.
     * @param uniformName name of the float parameter in program.
     * @param value value of the uniform to set for the program (single precision).
     */
    public UniformFloatRunnable(BaseImageFilter program, String uniformName, float value) {
        this.program = program;
        this.uniformName = uniformName;
        this.value = value;
    }

    /**
     * Set value of the uniform property in the program. No check is done to make sure a program
     * with uniform name exists.
     */
    @Override
    public void run() {
        // The location is looked up on every run. An unknown name yields -1, and GLES ignores
        // glUniform1f calls at location -1.
        int handle = GLES20.glGetUniformLocation(program.getProgramHandle(), uniformName);
        // glUniform1f writes to the program currently in use, so that program has to be bound
        // before this runs.
        GLES20.glUniform1f(handle, value);
    }
}
