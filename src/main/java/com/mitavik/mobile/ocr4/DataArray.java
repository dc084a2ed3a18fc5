package com.mitavik.mobile.ocr4;

import android.util.Log;

import com.mitavik.mobile.Keep;

import java.io.IOException;

/**
 * The DataArray class is a helper class to represent NativeArray classes.
 */
public final class DataArray {

    /**
     * Defines local tag for debug logging.
     */
    public static final String TAG = "DataArray";

    /**
     * Defines read buffer for transfer binary data from the {@link SizedInputStream} to DataArray's internals.
     * There is a one read buffer for all instances of the class.
     */
    public static byte[] readBuffer = new byte[0X10000];

    /**
     * Constructs DataArray object.
     */
    public DataArray() {
        pointerToNativeArray = 0L;
        size = 0;
    }

    /**
     * Transfers chunks from init stream to initialize a DataArray.
     *
     * @param data
     *        input stream
     * @throws IOException on read exceptions
     */
    private void transfer(SizedInputStream data) throws IOException {
        // Copies in chunks of at most the buffer size; for example, 150000 bytes may go as 65536,
        // 65536 and 18928. The shared buffer makes concurrent transfers unsafe.
        for (int prev = 0; prev < size; ) {
            int step = Math.min(readBuffer.length, size - prev);
            // Only the bytes actually read are pushed, so short reads are continued.
            int read = data.read(readBuffer, 0, step);
            if (read < 0)
                throw new IOException("Unexpected end of stream.");
            pushChunk(readBuffer, read);
            prev += read;
        }
    }

    /**
     * Allocates internal memory buffers of appropriate size via JNI and populates it from the given input stream.
     *
     * @param data
     *        input stream with data to copy to the DataArray
     * @throws IOException if initialization fails
     * @throws NullPointerException if @param data is null
     */
    public void setData(SizedInputStream data) throws IOException {
        if (data == null) throw new NullPointerException("data is null.");

        // Clear previously allocated resources
        if(pointerToNativeArray != 0)
            free();

        boolean created = false;
        try {
            // Sizes over Integer.MAX_VALUE are truncated by the int cast.
            created = create((int) data.getSize());
        } catch (Error e) {
            Log.e(TAG, e.toString());
        }
        // An allocation failure, whether a false return or a caught Error, is reported as
        // OutOfMemoryError.
        if (created == false)
            throw new OutOfMemoryError();

        size = (int) data.getSize();
        transfer(data);
    }

    /**
     * Gets the size of the DataArray class.
     *
     * @return
     *        vector size
     */
    public int size() {
        return size;
    }

    /**
     * Allocates internal memory buffers of appropriate size via JNI and populates them from the SizedInputStreamData.
     *
     * @param sizedInputStreamData
     *        input stream with data to copy to the DataArray
     * @throws IOException if initialization fails
     * @throws NullPointerException if sizedInputStreamData is null
     */
    public DataArray(SizedInputStream sizedInputStreamData) throws IOException {
        this();
         try {
            setData(sizedInputStreamData);
        } catch (Exception ex) {
            // Frees any partly filled native buffer before rethrowing, since the object will not
            // be returned.
            if(pointerToNativeArray != 0)
                free();

            throw ex;
        }
    }

    /**
     * Allocates the memory buffer of appropriate size via JNI.
     *
     * @param bufferSize
     *        buffer size
     * @return
     *        <code>true</code> if allocation was successful, <code>false</code> otherwise
     */
    private native boolean create(int bufferSize);

    /**
     * Pushes the data chunk to the allocated memory via JNI.
     *
     * @param data
     *        input buffer
     * @param length
     *        The count of length bytes to be read.'0' is a valid value.
     *        [0..data.length]
     */
    private native void pushChunk(byte[] data, int length);

    /**
     * Frees the DataArray via a JNI call.
     */
    public native void free();

    /**
     * Gets a pointer to the native array via a JNI call.
     *
     * @return
     *        pointer
     */
    @Keep
    public long getPointerToNativeArray() {
        return pointerToNativeArray;
    }

    // These two fields are expected by an external interface, do not modify them!
    @Keep
    public int size;
    /**
     * Set only from native code despite the final modifier.
     */
    @Keep
    public final long pointerToNativeArray;

}
