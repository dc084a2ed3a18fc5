/*
 * Runs image classification with a model read from the app assets. The constructor copies the
 * model into a direct native-order buffer and builds a single-threaded interpreter with NNAPI off.
 * classify converts the bitmap to input bytes, then resizes the input tensor and runs inference
 * under a lock on this object. It finally takes the highest-scoring output index with argmax and
 * pairs the matching label with its score. The quantized flag decides both the bytes per value and
 * whether pixel components are written raw or scaled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ImageClassifier {
    public final boolean quantized;
    public final int inputWidth;
    public final int inputHeight;
    public final int channels;
    public final String inputName;
    public final String modelPath;
    public final String[] labels;
    public int bytesPerChannel;

    public TensorFlowLiteInterpreter interpreter;

    public ImageClassifier(
            Context context,
            String modelPath,
            String[] labels,
            int inputWidth,
            int inputHeight,
            int channels,
            String inputName,
            boolean quantized
    ) throws IOException {
        this.modelPath = modelPath;
        this.labels = labels;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        this.channels = channels;
        this.inputName = inputName;
        this.quantized = quantized;

        // Float.SIZE / Byte.SIZE is 32 / 8 = 4, so float input takes four bytes per value and
        // quantized input one.
        this.bytesPerChannel = (this.quantized) ? 1 : Float.SIZE / Byte.SIZE;

        // Setup interpreter options
        TensorFlowLiteInterpreter.Options options = new TensorFlowLiteInterpreter.Options();
        options.setNumThreads(1);
        options.setUseNNAPI(false);

        // Load model
        ByteBuffer buffer = loadModelFile(context);
        interpreter = new TensorFlowLiteInterpreter(buffer, options);
    }

    /**
     * Loading a model
     *
     * @param context program context
     * @return [ByteBuffer]
     * @throws IOException can throw IOException
     */
    public final ByteBuffer loadModelFile(Context context) throws IOException {
        int byteOfRead = -1;

        // Open
        InputStream inputStream = context.getAssets().open(modelPath);

        // The direct buffer is sized from available() before reading, so the stream must report
        // the whole asset there; if more bytes arrive, the later put throws
        // BufferOverflowException.
        int bufferSize = inputStream.available();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(bufferSize);

        // Copies in chunks of up to 1024 bytes; read returns -1 only at end of stream, and a short
        // read writes just the bytes received.
        byte[] bytes = new byte[1024];
        while ((byteOfRead = inputStream.read(bytes)) != -1) {
            outputStream.write(bytes, 0, byteOfRead);
        }

        // Load
        ByteBuffer modelByteBuffer = ByteBuffer.allocateDirect(bufferSize);
        modelByteBuffer.order(ByteOrder.nativeOrder());
        modelByteBuffer.put(outputStream.toByteArray());

        return modelByteBuffer;
    }

    public final int[] argmaxAll(float[][] output) {
        int[] outputIndexes = new int[output.length];
        for (int i = 0; i < output.length; i++) {
            outputIndexes[i] = argmax(output[i]);
        }
        return outputIndexes;
    }

    /**
     * The strict comparison keeps the first index on ties, so [0.1, 0.7, 0.7] gives 1. An empty
     * array throws at predictions[0].
     */
    public final int argmax(float[] predictions) {
        float result = predictions[0];
        int index = 0;
        for (int i = 0; i < predictions.length; i++) {
            float value = predictions[i];
            if (value > result) {
                index = i;
                result = value;
            }
        }
        return index;
    }

    public final ByteBuffer convertBitmapToBuffer(Bitmap image) {
        // Example: a 224 x 224, 3-channel float model needs 4 * 224 * 224 * 3 = 602112 bytes; the
        // quantized form needs 150528.
        int bufferSize = bytesPerChannel * 1 * inputHeight * inputWidth * channels;
        ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
        buffer.rewind();
        // The order must be set before any putFloat so that floats are written in native order;
        // rewinding a fresh buffer changes nothing.
        buffer.order(ByteOrder.nativeOrder());

        // The array holds exactly inputWidth * inputHeight pixels while getPixels copies the whole
        // bitmap, so the bitmap must already be at input size.
        int[] intValues = new int[inputWidth * inputHeight];
        image.getPixels(
                intValues,
                0,
                image.getWidth(),
                0,
                0,
                image.getWidth(),
                image.getHeight()
        );

        // Each ARGB pixel yields red, green and blue in that order, dropping alpha, so three
        // values are written per pixel whatever channels says. Quantized input keeps raw 0-255
        // bytes; float input scales them to 0..1, so 0xFF336699 gives 0.2, 0.4, 0.6.
        if (quantized) {
            for (int i = 0; i < inputWidth * inputHeight; i++) {
                final int pixelValue = intValues[i];
                buffer.put((byte) ((pixelValue >> 16) & 0xFF));
                buffer.put((byte) ((pixelValue >> 8) & 0xFF));
                buffer.put((byte) (pixelValue & 0xFF));
            }
        } else { // Float
            for (int i = 0; i < inputWidth * inputHeight; i++) {
                final int pixelValue = intValues[i];
                buffer.putFloat(((pixelValue >> 16) & 0xFF) / 255.0f);
                buffer.putFloat(((pixelValue >> 8) & 0xFF) / 255.0f);
                buffer.putFloat((pixelValue & 0xFF) / 255.0f);
            }
        }
        return buffer;
    }

    public final PredictResult classify(Bitmap bitmap) {
        // Pre-processing
        ByteBuffer byteBuffer = convertBitmapToBuffer(bitmap);

        // Define an array to store the model output.
        float[][] output = new float[1][];
        // One output row with a score per label, so the model's output size must equal
        // labels.length.
        for (int i = 0; i < 1; i++) {
            output[i] = new float[labels.length];
        }

        // The interpreter is shared, so resize and run happen under one lock and concurrent calls
        // cannot interleave them; preprocessing stays outside the lock.
        synchronized (this) {
            // Get index of the used input from interpreter
            int inputTensorIndex = interpreter.getInputIndex(inputName);
            // Change shape of input tensor
            interpreter.resizeInput(
                    inputTensorIndex,
                    new int[]{1, inputWidth, inputHeight, channels}
            );
            // Run inference
            interpreter.runSingle(byteBuffer, output);
        }

        // Post-processing
        int[] outputIndexes = argmaxAll(output);

        // Returns the label at the top index together with its raw score.
        return new PredictResult(labels[outputIndexes[0]], output[0][outputIndexes[0]]);
    }
}
