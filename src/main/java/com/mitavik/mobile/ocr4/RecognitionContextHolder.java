package com.mitavik.mobile.ocr4;

import java.io.Closeable;

/**
 * An object that owns a recognition context. The engine keeps every holder it hands out and
 * closes them when it is destroyed.
 */
public interface RecognitionContextHolder extends Closeable {
    /** Releases the context and unregisters the holder from the engine. */
    @Override
    void close();
}
