/*
 * Renders a perspective-corrected image. Given four corner points in the input, it picks an output
 * size from the corners and samples the input so the output rectangle maps onto the corner
 * quadrilateral. setCorners drives the sequence: it stores the corners, sizes the output using
 * computeScaleFactor, uploads textureMapMatrix built from a 3x3 projective matrix, and uploads
 * orthographicMatrix for the output's aspect. The remaining methods are 3x3 matrix helpers used in
 * that build.
 */
package unnamed;

import android.opengl.Matrix;
import android.util.Log;

public class TransformFilter extends
        BaseImageFilter {

    /**
     * Corner points in input pixels, with width as x and height as y. setCorners must assign them
     * before computeOutputSize or updateTextureMapMatrix reads them, or those methods throw
     * NullPointerException.
     */
    public Size2 topLeft;
    public Size2 topRight;
    public Size2 bottomRight;
    public Size2 bottomLeft;

    public TransformFilter() {
        // The vertex shader multiplies the position by orthographicMatrix. The fragment shader
        // pushes each texture coordinate through textureMapMatrix and divides by z, which gives a
        // projective lookup into the input texture.
        super("attribute vec4 position;\n" +
                        " attribute vec4 inputTextureCoordinate;\n" +
                        " uniform mat4 orthographicMatrix;\n" +
                        " varying vec2 textureCoordinate;\n" +
                        "\n" +
                        " void main()\n" +
                        " {\n" +
                        "\t gl_Position = vec4(position.xyz, 1.0) * orthographicMatrix;\n" +
                        "\t textureCoordinate = inputTextureCoordinate.xy;\n" +
                        " }",
                "varying highp vec2 textureCoordinate;\n" +
                        " uniform sampler2D inputImageTexture;\n" +
                        " uniform highp mat4 textureMapMatrix;\n" +
                        "\n" +
                        " void main()\n" +
                        " {\n" +
                        "\t highp vec3 txtCoord = (textureMapMatrix * vec4(textureCoordinate.xy, 1., 1.)).xyz;\n" +
                        "\t highp vec2 tc = vec2(txtCoord.x / txtCoord.z, txtCoord.y / txtCoord.z);\n" +
                        "\t gl_FragColor = texture2D(inputImageTexture, tc);\n" +
                        "\n" +
                        " }");
    }

    /**
     * With dx and dy the two averaged coordinate differences, outWidth is
     * round(sqrt(|dx|*|dy|/scaleFactor)) and outHeight is that root times scaleFactor, rounded.
     * Each is capped at the input size. Example: |dx|=400, |dy|=300, scaleFactor 0.75 gives
     * sqrt(160000)=400 wide and 300 high.
     */
    public final Size2 computeOutputSize(Size2 inputSize) {

        double scaleFactor = computeScaleFactor(inputSize, topLeft, topRight, bottomRight, bottomLeft);

        double height = Math.sqrt((double) Math.abs((bottomLeft.width + topRight.width) / 2 - (bottomRight.width + topLeft.width) / 2)
                * Math.abs((bottomLeft.height + bottomRight.height) / 2 - (topRight.height + topLeft.height) / 2) / scaleFactor);

        float outWidth = Math.min(inputSize.width, Math.round(height));
        float outHeight = Math.min(inputSize.height, Math.round(height * scaleFactor));

        return new Size2(outWidth, outHeight);
    }

    /**
     * Scales the ortho box so the longer side spans -1..1. Example: 400x300 gives max 400, xSize 1
     * and ySize 0.75, so the bounds are x in [-1, 1] and y in [-0.75, 0.75].
     */
    public void updateOrthographicMatrix(Size2 inputSize) {
        float max = Math.max(inputSize.width, inputSize.height);
        float xSize = inputSize.width / max;
        float ySize = inputSize.height / max;

        float orth[] = new float[16];
        Matrix.orthoM(orth, 0, -1.0f * xSize, 1.0f * xSize, -1.0f * ySize, 1.0f * ySize, -1f, 1f);

        setUniformMatrix(orth, "orthographicMatrix");
    }

    // estimates the height-to-width ratio of the rectangle seen in perspective
    public final double computeScaleFactor(Size2 inputSize, Size2 topLeft, Size2 topRight, Size2 bottomRight, Size2 bottomLeft) {

        // eps serves as f, the substitute for any zero denominator, and eps*10 is the floor on the
        // final estimate, so the returned factor is at most 10.
        double eps = 0.01;
        double f = eps;

        double centerX = inputSize.width / 2;
        double centerY = inputSize.height / 2;

        // move the points so that the image center is the origin
        double tlX = (topLeft.width - centerX);
        double tlY = (topLeft.height - centerY);

        double trX = (topRight.width - centerX);
        double trY = (topRight.height - centerY);

        double brX = (bottomRight.width - centerX);
        double brY = (bottomRight.height - centerY);

        double blX = (bottomLeft.width - centerX);
        double blY = (bottomLeft.height - centerY);


        // A zero a23 or a13 is replaced by f, so the division yields a large finite value instead
        // of infinity, or 0 instead of NaN when the numerator is also zero.
        double a23 = (trY - blY) * brX - (trX - blX) * brY + trX * blY - trY * blX;
        double b2 = ((tlY - blY) * brX - (tlX - blX) * brY + tlX * blY - tlY * blX) / ((a23 == 0) ? f : a23);

        double a13 = (brY - blY) * trX - (brX - blX) * trY + brX * blY - brY * blX;
        double b3 = ((tlY - blY) * trX - (tlX - blX) * trY + tlX * blY - tlY * blX) / ( (a13 == 0) ? f : a13);

        // u = (b3-1)(b2-1) divides a2, and a2 in turn divides the square terms of h2 and fi2. That
        // is why a2 is forced off zero right after it is computed.
        double u = (b3 - 1) * (b2 - 1);
        double v = b3 * brY - tlY;
        double w = b2 * trY - tlY;
        double r = b3 * brX - tlX;
        double q = b2 * trX - tlX;
        double a2 = -(v * w + r * q) / ((u == 0) ? f : u);
        a2 = (a2 == 0) ? f : a2;
        double h2 = square(b3 - 1) + square(v) / ((a2 == 0) ? f : a2) + square(r) / ((a2 == 0) ? f : a2);
        h2 = (h2 == 0) ? f : h2;
        // fi2 is the absolute ratio of two sums of squares, and its square root a is the default
        // estimate.
        double fi2 = Math.abs(
                (square(b2 - 1) + square(w) / a2 + square(q) / a2) / h2);

        double a = Math.sqrt(fi2);
        // With b2 or b3 within 0.02 of 1, u is near zero, and a is instead taken from edge
        // lengths.
        boolean isAlmostLinear = Math.abs(b2 - 1) < 2 * f || Math.abs(b3 - 1) < 2 * f;

        if (isAlmostLinear) {
            // s2 sums the two diagonals, tl to br and tr to bl, and l1 sums the top edge (tl to
            // tr) and the bottom edge (br to bl). Then a = l1 * sqrt(b3/b2) / s2, with b2 = 0
            // replaced by 0.001.
            double s2 = Math.sqrt(square(brY - tlY) + square(brX - tlX)) + Math.sqrt(square(blY - trY) + square(blX - trX));

            s2 = (s2 == 0) ? f : s2;

            double l1 = Math.sqrt(square(
                    trY - tlY) + square(trX - tlX))
                    + Math.sqrt(square(blY - brY) + square(blX - brX));
            double l2 = b3 / ((b2 == 0) ? 0.001 : b2);
            l2 = Math.sqrt(l2);
            double s1 = l1 * l2;
            a = s1 / s2;
        }
        // Returns 1/a, with a floored at 0.1.
        return  1 / ((a < eps * 10) ? eps * 10 : a);
    }

    /**
     * The order matters: corners first, then size, then matrices. The orthographic matrix is built
     * from the output size, not the input size.
     */
    public void setCorners(Size2 inputSize, Size2 topLeft, Size2 topRight, Size2 bottomRight, Size2 bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;

        hasCustomOutputSize = true;

        Size2 outputSize = computeOutputSize(inputSize);

        // The casts truncate any fraction, which can come from the Math.min cap against the input
        // size.
        outputWidth = (int) outputSize.width;
        outputHeight = (int) outputSize.height;
        Log.d("TransformFilter", "Transform output size: " + outputSize);
        updateTextureMapMatrix(inputSize, outputSize);
        updateOrthographicMatrix(outputSize);
    }

    public final void updateTextureMapMatrix(Size2 inSize, Size2 outSize) {
        double x1 = topLeft.width;
        double y1 = topLeft.height;

        double x2 = topRight.width;
        double y2 = topRight.height;

        double x3 = bottomRight.width;
        double y3 = bottomRight.height;

        double x4 = bottomLeft.width;
        double y4 = bottomLeft.height;

        float[][] M = new float[3][3];
        double d1 = y4 - y3;
        double d2 = x4 - x2;
        double d = (d1 * d2) - ((x4 - x3) * (y4 - y2));
        double s2 = (y2 - y1 + y3 - y4);
        // Zero denominators are replaced by 0.01, keeping g and f finite for degenerate corner
        // sets.
        double g = (s2 * d2 - (x2 - x1 + x3 - x4) * (y4 - y2)) / ((d == 0) ? 1e-2 : d);
        double f = (s2 - d1 * g) / (((y4 - y2) == 0) ? 1e-2 : (y4 - y2));

        // M maps a homogeneous output pixel (u, v, 1) to input pixels: (0,0) goes to topLeft,
        // (W,0) to topRight and (0,H) to bottomRight. f and g solve the two-equation system that
        // sends (W,H) to bottomLeft.
        M[2][2] = 1.0f;

        M[0][2] = (float) x1;
        M[1][2] = (float) y1;

        M[2][0] = (float) f / outSize.width;
        M[2][1] = (float) g / outSize.height;

        M[0][0] = (float) (M[2][0] * x2 * outSize.width - x1 + x2) / outSize.width;
        M[1][0] = (float) (M[2][0] * y2 * outSize.width - y1 + y2) / outSize.width;

        M[0][1] = (float) (M[2][1] * x3 * outSize.height - x1 + x3) / outSize.height;
        M[1][1] = (float) (M[2][1] * y3 * outSize.height - y1 + y3) / outSize.height;

        float[][] dst = new float[3][3];
        float[][] inverse = new float[3][3];
        float[][] imageScale = new float[3][3];

        setScaleMatrix(imageScale, outSize.width, outSize.height);
        setScaleMatrix(inverse, 1 / inSize.width, 1 / (float) inSize.height);
        // The result is dst = inverse·M·imageScale: a 0..1 texture coordinate is scaled to output
        // pixels, mapped to input pixels, then divided by the input size. The z row is left
        // unscaled, so the shader's divide by z still holds.
        multiply(dst, inverse, M);
        multiplyInPlace(dst, imageScale);

        // do opengl transpose
        float[] fMatrix = {
            dst[0][0], dst[1][0], dst[2][0], 0,
            dst[0][1], dst[1][1], dst[2][1], 0,
            dst[0][2], dst[1][2], dst[2][2], 0,
            0,           0,         0,        1
        };

        // The shader multiplies vec4(x, y, 1, 1), whose fourth component meets a zero column for
        // xyz, so only the embedded 3x3 shapes txtCoord.
        setUniformMatrix(fMatrix, "textureMapMatrix");
    }

    public final double square(double v) {
        return v * v;
    }

    /**
     * Resets m to identity first, so only the two diagonal scale entries differ.
     */
    public final void setScaleMatrix(float[][] m, float widthScale, float heightScale) {
        setIdentity(m);
        m[0][0] = widthScale;
        m[1][1] = heightScale;
    }

    /**
     * Computes in = in × rhs through a temporary, because writing into in while still reading its
     * row would corrupt the later products.
     */
    public final void multiplyInPlace(float[][] in, float[][] rhs) {
        float[][] dst = new float[3][3];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                dst[row][col] = in[row][0] * rhs[0][col]
                        + in[row][1] * rhs[1][col]
                        + in[row][2] * rhs[2][col];
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                in[row][col] = dst[row][col];
            }
        }
    }

    /**
     * dst must be a different array from lhs and rhs, since its entries are written while their
     * rows and columns are still being read.
     */
    public final void multiply(float[][] dst, float[][] lhs, float[][] rhs) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                dst[row][col] = lhs[row][0] * rhs[0][col]
                        + lhs[row][1] * rhs[1][col]
                        + lhs[row][2] * rhs[2][col];
            }
        }
    }

    /**
     * Uses m.length for both loops, so m must be square.
     */
    public final void setIdentity(float[][] m) {
        for (int row = 0; row < m.length; row++) {
            for (int col = 0; col < m.length; col++) {
                m[row][col] = (row == col) ? 1.0f : 0f;
            }
        }
    }

}
