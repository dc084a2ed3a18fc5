/*
 * A GPU image filter whose fragment shader moves each texture coordinate down to the corner of a
 * cell fractionalWidthOfPixel wide and fractionalWidthOfPixel/aspectRatio tall, then samples
 * there, so every pixel in a cell gets one color. Calling setImageSize first lets the width clamp
 * use the real image width.
 */
package unnamed;

public class AverageFilter extends BaseImageFilter {
    /**
     * Null until setImageSize runs; only the lower bound in setFractionalWidth reads it.
     */
    public Size size;

    public AverageFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\n \n uniform sampler2D inputImageTexture;\n \n uniform highp float fractionalWidthOfPixel;\n uniform highp float aspectRatio;\n\n void main()\n {\n     highp vec2 sampleDivisor = vec2(fractionalWidthOfPixel, fractionalWidthOfPixel / aspectRatio);\n     \n     highp vec2 samplePos = textureCoordinate - mod(textureCoordinate, sampleDivisor);\n     gl_FragColor = texture2D(inputImageTexture, samplePos );\n }");
    }

    public void setFractionalWidth(float inputFractionalWidthOfAPixel) {
        // The width may not go below one pixel; 1/2048 is used while the width is unknown.
        float minValue = size != null && size.width != 0 ? 1.0f / size.width : 0.00048828125f;

        float resultFractionalWidthOfAPixel = inputFractionalWidthOfAPixel < minValue ?
                minValue : inputFractionalWidthOfAPixel;

        setFloatValue(resultFractionalWidthOfAPixel, "fractionalWidthOfPixel");
    }

    public void setImageSize(Size imageSize) {
        size = new Size(imageSize);
        // Height over width becomes the shader's aspectRatio, which divides the cell's vertical
        // size.
        setAspectRatio(size.height / size.width);
    }

    public void setAspectRatio(float inputAspectRatio) {
        setFloatValue(inputAspectRatio, "aspectRatio");
    }
}
