/*
 * Stores exactly what it is given; the buffer is the caller's own, so writes to it after
 * construction show through.
 */
package com.mitavik.mobile.ocr4;

import java.nio.ByteBuffer;

/** A video frame in NV21 format, with its size and orientation, as handed to the engine. */
public final class NV21Image {
    public final ByteBuffer buffer;
    public final int width;
    public final int height;
    public final int orientation;

    public NV21Image(ByteBuffer buffer, int width, int height, int orientation) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }
}
