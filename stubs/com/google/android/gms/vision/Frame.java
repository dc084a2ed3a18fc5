/*
 * Stand-in for Play services' vision Frame (com.google.android.gms.vision, not served for a
 * JVM): holds the bitmap that the stand-in BarcodeDetector reads.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            // Builds with no bitmap; Play services throws IllegalStateException then.
            return frame;
        }
    }
}
