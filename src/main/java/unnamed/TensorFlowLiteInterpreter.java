/*
 * Wraps a native TensorFlow Lite interpreter built from a model buffer and options, forwarding
 * inference, input resizing and input-name lookup to it. wrapper is the only state: close releases
 * it and sets it to null. The inference, resize and lookup calls first run checkNotClosed, so use
 * after close fails with IllegalStateException before native code is reached. finalize also calls
 * close.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.NativeInterpreterWrapper;

public final class TensorFlowLiteInterpreter implements AutoCloseable {
    public NativeInterpreterWrapper wrapper;

    public TensorFlowLiteInterpreter(ByteBuffer byteBuffer, Options options) {
        this.wrapper = new NativeInterpreterWrapper(byteBuffer, options);
    }

    @Override
    public void close() {
        NativeInterpreterWrapper nativeInterpreterWrapper = this.wrapper;
        // A second close finds wrapper null and does nothing.
        if (nativeInterpreterWrapper != null) {
            nativeInterpreterWrapper.close();
            this.wrapper = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            close();
        } finally {
            // super.finalize runs even if close throws.
            super.finalize();
        }
    }

    public static class Options {
        public boolean allowFp16PrecisionForFp32 = false;
        /**
         * These defaults go unchanged to the native wrapper; allowFp16PrecisionForFp32 has no
         * setter here, so it stays false unless the field is written directly.
         */
        public int numThreads = -1;
        public boolean useNNAPI = false;

        public Options setUseNNAPI(boolean z) {
            this.useNNAPI = z;
            return this;
        }

        public Options setNumThreads(int i) {
            this.numThreads = i;
            return this;
        }
    }

    public void runForMultipleInputsOutputs(Object[] objArr, Map<Integer, Object> map) {
        checkNotClosed();
        this.wrapper.run(objArr, map);
    }

    public void runSingle(Object obj, Object obj2) {
        // Wraps the single input as position 0 and binds the single output to output index 0; the
        // closed check happens in runForMultipleInputsOutputs.
        Object[] inputs = {obj};
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, obj2);
        runForMultipleInputsOutputs(inputs, outputs);
    }

    public final void checkNotClosed() {
        if (this.wrapper == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
    }

    public void resizeInput(int i, int[] iArr) {
        checkNotClosed();
        this.wrapper.resizeInput(i, iArr);
    }

    public int getInputIndex(String str) {
        checkNotClosed();
        return this.wrapper.getInputIndex(str);
    }
}
