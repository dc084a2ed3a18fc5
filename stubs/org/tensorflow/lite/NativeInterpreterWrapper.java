/*
 * Stand-in for TensorFlow Lite's native interpreter (org.tensorflow.lite): its native library is
 * built for Android devices only and can't be loaded on this JVM, so this plain stand-in refuses
 * to build an interpreter, as the real one does when its native library is missing. The app's own
 * handling of a classifier that could not be set up is what runs.
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

public final class NativeInterpreterWrapper implements AutoCloseable {

    public NativeInterpreterWrapper(ByteBuffer model, Object options) {
        throw unavailable();
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        throw unavailable();
    }

    public void resizeInput(int index, int[] dims) {
        throw unavailable();
    }

    public int getInputIndex(String name) {
        throw unavailable();
    }

    @Override
    public void close() {
    }

    private static IllegalStateException unavailable() {
        return new IllegalStateException("The TensorFlow Lite native runtime is not available on this host");
    }
}
