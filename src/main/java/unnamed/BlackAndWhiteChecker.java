/*
 * Decides whether a bitmap looks like a light black-and-white image. It samples a grid of pixels
 * from the centre and requires that most samples be near-gray and that enough of them be bright.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BlackAndWhiteChecker {
    public static boolean isBlackAndWhite(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelSkip = 4;
        // Sample every 4th pixel of the central area, leaving a 20% margin on each side.
        int startY = Math.max(1, (int) (((float) height) * 0.2f));
        int endY = height - startY;
        int startX = Math.max(1, (int) (((float) width) * 0.2f));
        int endX = width - startX;
        boolean result = false;
        int pixelCount = 0;
        int whiteCount = 0;
        int sumColorSpread = 0;
        int sumBrightness = 0;
        int pixelY = startY;
        while (pixelY < endY) {
            int pixelX = startX;
            while (pixelX < endX) {
                int pixel = bitmap.getPixel(pixelX, pixelY);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                pixelCount++;
                int brightness = (int) (((float) (red + green + blue)) / 3.0f);
                sumBrightness += brightness;
                // A pixel counts as gray when its channels' total distance from their mean is
                // under 20. For example, (130,120,110) has mean 120 and distance 10+0+10 = 20, so
                // it just fails.
                if (Math.abs(brightness - red) + Math.abs(brightness - green) + Math.abs(brightness - blue) < 20) {
                    sumColorSpread++;
                }
                if (brightness > 140) {
                    whiteCount++;
                }
                pixelX += pixelSkip;
            }
            pixelY += pixelSkip;
        }
        // Dividing by 256 maps the average brightness to about 0..1. A bitmap too small to give
        // any sample leaves pixelCount at 0, so the factors are NaN, and NaN comparisons make the
        // result false.
        float brightnessFactor = (((float) sumBrightness) / ((float) pixelCount)) / 256.0f;
        float blackWhiteFactor = ((float) sumColorSpread) / ((float) pixelCount);
        // Bright images get their gray ratio divided by brightness, which raises it. For example,
        // 0.8 at brightness 0.85 becomes about 0.94 and passes 0.9.
        if (brightnessFactor > 0.4f) {
            blackWhiteFactor /= Math.min(brightnessFactor, 1.0f);
        }
        float whiteFactor = ((float) whiteCount) / ((float) pixelCount);
        if (blackWhiteFactor > 0.9f && whiteFactor > 0.2f) {
            result = true;
        }
        Logger3.debug("ImageBlackAndWhiteTest", "result:" + result + "; brightnessFactor = " + brightnessFactor + "; grayFactor = " + blackWhiteFactor + "; whiteFactor = " + whiteFactor);
        return result;
    }
}
