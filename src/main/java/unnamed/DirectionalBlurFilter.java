/*
 * A two-pass GPU image filter that smooths the red channel of pixels chosen by their alpha. The
 * vertex shader computes the texture coordinates of neighbouring texels once per vertex. The
 * fragment shader then samples those coordinates, averages the red values of the neighbours that
 * pass an alpha test and writes that average back. Green and blue are left unchanged. The
 * constructor flag picks either a full 3x3 sample pattern or a four-neighbour cross. setTexelSize
 * supplies the one-texel step that both vertex shaders need.
 */
package unnamed;

public class DirectionalBlurFilter extends BaseImageFilter {

    /**
     * The flag picks the vertex and fragment shaders as a matched pair. Each pair declares the
     * same NumberOfConnectingSamples (9 or 4) for the pointCoordinates varying, and GLSL requires
     * a varying to have the same type and size in both stages before the program will link.
     */
    public DirectionalBlurFilter(boolean useCompleteMatrix) {
        super(useCompleteMatrix
                ? directionalBlurVertexShaderComplete
                : directionalBlurVertexShaderShort,
                useCompleteMatrix
                ? directionalBlurFragmentShaderComplete
                : directionalBlurFragmentShaderShort);
    }

    /**
     * Acts only on pixels whose alpha is above 0.95 or below 0.25. It sums the red of the nine
     * samples that pass the inner alpha test. norm counts those samples, so norm > 0.5 means at
     * least one passed. The red channel then becomes their plain mean and alpha becomes 1. For
     * example, three passing reds of 0.3, 0.6 and 0.9 give a red of 0.6.
     */
    private static final String directionalBlurFragmentShaderComplete = "" +
            "precision highp float;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "const lowp int NumberOfConnectingSamples = 9;\n" +
            "\n" +
            "varying highp vec2 pointCoordinates[NumberOfConnectingSamples];\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 fragmentColor = texture2D( inputImageTexture, textureCoordinate );\n" +
            "\n" +
            "    if( fragmentColor.a > 0.95 || fragmentColor.a < 0.25 ) {\n" +
            "        highp float norm = 0.0;\n" +
            "        highp float T = 0.0;\n" +
            "\n" +
            "        for( lowp int i = 0; i < NumberOfConnectingSamples; i++ ) {\n" +
            "            lowp vec4 mask = texture2D( inputImageTexture, pointCoordinates[i] );\n" +
            "            if( mask.a > 0.95 || fragmentColor.a < 0.25 ) {\n" +
            "                T = T + mask.r;\n" +
            "                norm = norm + 1.0;\n" +
            "            }\n" +
            "        }\n" +
            "\n" +
            "        if( norm > 0.5 ) {\n" +
            "            T = T / norm;\n" +
            "            fragmentColor = vec4( vec3( T, fragmentColor.g, fragmentColor.b ), 1.0 );\n" +
            "        }\n" +
            "    }\n" +
            "gl_FragColor = fragmentColor;\n" +
            "}";

    /**
     * Fills the nine coordinates row by row across the 3x3 block around the current texel, with
     * the texel itself at index 4. The diagonal offsets use both texel steps, and offsetDiag2
     * mirrors the horizontal step.
     */
    private static final String directionalBlurVertexShaderComplete = "" +
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "\n" +
            "uniform highp float texelWidthOffset;\n" +
            "uniform highp float texelHeightOffset;\n" +
            "\n" +
            "const lowp int NumberOfConnectingSamples = 9;\n" +
            "\n" +
            "varying highp vec2 pointCoordinates[NumberOfConnectingSamples];\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate;\n" +
            "\n" +
            "    vec2 offsetHor = vec2( texelWidthOffset, 0.0 );\n" +
            "    vec2 offsetVer = vec2( 0.0, texelHeightOffset );\n" +
            "    vec2 offsetDiag = vec2( texelWidthOffset, texelHeightOffset );\n" +
            "    vec2 offsetDiag2 = vec2( -texelWidthOffset, texelHeightOffset );\n" +
            "\n" +
            "    pointCoordinates[0] = inputTextureCoordinate - offsetDiag;\n" +
            "    pointCoordinates[1] = inputTextureCoordinate - offsetVer;\n" +
            "    pointCoordinates[2] = inputTextureCoordinate - offsetDiag2;\n" +
            "    pointCoordinates[3] = inputTextureCoordinate - offsetHor;\n" +
            "    pointCoordinates[4] = inputTextureCoordinate;\n" +
            "    pointCoordinates[5] = inputTextureCoordinate + offsetHor;\n" +
            "    pointCoordinates[6] = inputTextureCoordinate + offsetDiag2;\n" +
            "    pointCoordinates[7] = inputTextureCoordinate + offsetVer;\n" +
            "    pointCoordinates[8] = inputTextureCoordinate + offsetDiag;\n" +
            "}";

    /**
     * Acts only on mostly transparent pixels (alpha below 0.25), counting the neighbours whose
     * alpha exceeds 0.75. It keeps 5% of the pixel's own red. For example, own red 0.2 and passing
     * neighbour reds 0.6 and 0.4 give a mean of 0.5, so red becomes 0.05*0.2 + 0.95*0.5 = 0.485
     * and alpha becomes 1.
     */
    private static final String directionalBlurFragmentShaderShort = "" +
            "precision highp float;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "const lowp int NumberOfConnectingSamples = 4;\n" +
            "\n" +
            "varying highp vec2 pointCoordinates[NumberOfConnectingSamples];\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 fragmentColor = texture2D( inputImageTexture, textureCoordinate );\n" +
            "\n" +
            "    if( fragmentColor.a < 0.25 ) {\n" +
            "        highp float norm = 0.0;\n" +
            "        highp float T = 0.0;\n" +
            "\n" +
            "        for( lowp int i = 0; i < NumberOfConnectingSamples; i++ ) {\n" +
            "            lowp vec4 mask = texture2D( inputImageTexture, pointCoordinates[i] );\n" +
            "            if( mask.a > 0.75 ) {\n" +
            "                T = T + mask.r;\n" +
            "                norm = norm + 1.0;\n" +
            "            }\n" +
            "        }\n" +
            "\n" +
            "        if( norm > 0.5 ) {\n" +
            "            T = 0.05 * fragmentColor.r + 0.95 * ( T / norm );\n" +
            "            fragmentColor = vec4( vec3( T, fragmentColor.g, fragmentColor.b ), 1.0 );\n" +
            "        }\n" +
            "    }\n" +
            "    gl_FragColor = fragmentColor;\n" +
            "}\n";

    /**
     * Produces only the four edge neighbours (above, left, right, below) and leaves out the centre
     * texel, matching the four samples the short fragment shader reads.
     */
    private static final String directionalBlurVertexShaderShort = "" +
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "\n" +
            "uniform highp float texelWidthOffset;\n" +
            "uniform highp float texelHeightOffset;\n" +
            "\n" +
            "const lowp int NumberOfConnectingSamples = 4;\n" +
            "\n" +
            "varying highp vec2 pointCoordinates[NumberOfConnectingSamples];\n" +
            "varying vec2 textureCoordinate; \n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate;\n" +
            "\n" +
            "    vec2 offsetHor = vec2( texelWidthOffset, 0.0 );\n" +
            "    vec2 offsetVer = vec2( 0.0, texelHeightOffset );\n" +
            "    pointCoordinates[0] = inputTextureCoordinate - offsetVer;\n" +
            "    pointCoordinates[1] = inputTextureCoordinate - offsetHor;\n" +
            "    pointCoordinates[2] = inputTextureCoordinate + offsetHor;\n" +
            "    pointCoordinates[3] = inputTextureCoordinate + offsetVer;\n" +
            "}";

    /**
     * Converts a size in pixels into one-texel steps in normalized texture coordinates. For
     * example, a width of 640 gives 1/640 = 0.0015625. The uniform names must match those declared
     * in both vertex shaders.
     */
    public void setTexelSize(Size2 texelSize) {
        // The division is done in float, so a width or height of zero yields Infinity rather than
        // throwing.
        float texelWidthOffset = 1f / texelSize.width;
        float texelHeightOffset = 1f / texelSize.height;
        setFloat(texelWidthOffset, "texelWidthOffset");
        setFloat(texelHeightOffset, "texelHeightOffset");
    }
}
