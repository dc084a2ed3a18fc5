/*
 * Carries one NV21 camera frame with its size and turns it into a bitmap. toBitmap reads each
 * pixel's luma and the V,U pair of its 2x2 block, converts them in integer fixed point and packs
 * the colour. data must hold at least width*height*3/2 bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Size;

/**
 * One camera preview frame to look for a document in: its NV21 bytes (the camera's default
 * preview format) and size.
 */
public final class ImageCaptureInfo {
    public final byte[] data;
    public final int width;
    public final int height;

    public ImageCaptureInfo(byte[] data, int width, int height) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public final Size getSize() {
        return new Size(this.width, this.height);
    }

    /**
     * The frame as an ARGB_8888 bitmap (what the engine's imaging API loads): NV21 holds a full
     * plane of luma, then one V,U pair for each 2x2 block, converted with the BT.601 formulas.
     */
    public final Bitmap toBitmap() {
        int[] colors = new int[this.width * this.height];
        int chromaStart = this.width * this.height;
        for (int y = 0; y < this.height; y++) {
            // Each chroma row serves two pixel rows and is width bytes long. For example, pixel
            // rows 0 and 1 both read the chroma row that starts at chromaStart.
            int chromaRow = chromaStart + (y >> 1) * this.width;
            for (int x = 0; x < this.width; x++) {
                int luma = Math.max(0, (this.data[y * this.width + x] & 0xff) - 16);
                // Clearing the low bit finds the pair's first byte, so pixels x=2 and x=3 share
                // bytes 2 and 3 of the row.
                int pair = chromaRow + (x & ~1);
                int v = (this.data[pair] & 0xff) - 128;
                int u = (this.data[pair + 1] & 0xff) - 128;
                // The coefficients are scaled by 1024, so the sums carry 10 fractional bits. For
                // example, luma byte 16 with both chroma bytes at 128 gives 0 in every channel,
                // which is black.
                int y1192 = 1192 * luma;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                // The top 8 of each channel's 18 bits are moved into place: red from bits 10-17 to
                // 16-23, green to 8-15 and blue to 0-7. Alpha is always opaque.
                colors[y * this.width + x] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(colors, this.width, this.height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        // 262143 is 2^18-1, so each channel ends within 0..255 after the shift. For example, luma
        // byte 235 gives 219*1192=261048, which becomes 254.
        return Math.max(0, Math.min(262143, value));
    }
}
