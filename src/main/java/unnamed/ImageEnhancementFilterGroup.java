/*
 * GPU pipeline that enhances an image in one onDraw call, using a single framebuffer and ten
 * textures. It first measures colour levels and builds a threshold pyramid down to 1/16 size. It
 * then derives local thresholds and blurs them, and upsamples them to full size. Finally a
 * saturation shader applies them to the input texture. The calls must come in order: onInit
 * creates the subfilters and the framebuffer. onOutputSizeChanged fills sizes and allocates the
 * textures. onDraw runs the passes. onDestroy releases everything, and it throws if the GL
 * resources are already gone.
 */
package unnamed;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ImageEnhancementFilterGroup extends BaseImageFilter {
    public final MinMaxFilter minMaxFilter = new MinMaxFilter();
    public final ThresholdFilter thresholdFilter = new ThresholdFilter();
    /**
     * Reads a 1/16-size texel whose red, green and blue hold mean, min and max. It outputs T1, T2,
     * the dynamic range and a mask. Example: min 0.2, max 0.6, mean 0.5 gives middle 0.4 and range
     * 0.4, so mask is 0.9, T1 = 0.4 - 0.003/0.4 = 0.3925 and T2 = max(0.1, 0.4) = 0.4.
     */
    public final BaseImageFilter levelsFilter = new BaseImageFilter( "varying highp vec2 textureCoordinate;\n uniform sampler2D inputImageTexture;\n \n void main()\n {\n     lowp vec4 minMaxImageColor = texture2D( inputImageTexture, textureCoordinate );\n\n     highp float meanVal = minMaxImageColor.r;\n     highp float minVal = minMaxImageColor.g;\n     highp float maxVal = minMaxImageColor.b;\n     highp float middle = ( maxVal + minVal ) / 2.0;\n     highp float dynamicRange = maxVal - minVal;\n     \n     highp float mask = 0.5;\n     if( dynamicRange > 0.2 ) {\n         mask = 0.9;\n     } else if( dynamicRange < 0.07 ) {\n         mask = 0.0;\n     }\n     \n     highp float T1 = middle - ( 0.003 / max( 0.01, dynamicRange ) );\n     highp float T2 = max( 0.1, meanVal - 0.1 );\n     \n     if( meanVal > 0.9 ) {\n         T2 = T2 + 0.75 * ( meanVal - 0.9 );\n     }\n     \n     gl_FragColor = vec4( vec3( T1, T2, dynamicRange ), mask );\n }" );
    /**
     * Filled in onInit: slot 0 is built with false, slot 1 with true, and onDraw picks them by
     * pass number.
     */
    public final DirectionalBlurFilter[] blurFilters = new DirectionalBlurFilter[2];
    public final AverageFilter averageFilter = new AverageFilter();
    public final BlurFilter blurFilter = new BlurFilter();
    /**
     * Filled in onInit with directions 0 and 1, which onDraw alternates between.
     */
    public final GaussianBlurFilter[] gaussianBlurFilters = new GaussianBlurFilter[2];
    /**
     * Combines the source image with the threshold texture, whose red, green and blue hold T1, T2
     * and the range. It blends T1 and T2 into one threshold, never below 0.1. It then stretches
     * luminance around that threshold, divided by at least 0.12. Saturation is boosted by a factor
     * of at least 1.2, and there is an extra shift that depends on whether the pixel is brightened
     * or darkened.
     */
    public final SaturationFilter saturationFilter = new SaturationFilter( "varying highp vec2 textureCoordinate;\n varying highp vec2 textureCoordinate2;\n \n uniform sampler2D inputImageTexture;\n uniform sampler2D inputImageTexture2;\n \n const highp vec3 luminance = vec3( 0.299, 0.587, 0.114 );\n \n void main()\n {\n     lowp vec4 source = texture2D( inputImageTexture, textureCoordinate );\n     lowp vec4 color = texture2D( inputImageTexture2, textureCoordinate2 );\n     lowp float threshold1 = color.r;\n     lowp float threshold2 = color.g;\n     lowp float DR = color.b;\n     \n     highp float minVal = min( source.g, source.b );\n     minVal = min( source.r, minVal );\n     highp float maxVal = max( source.g, source.b );\n     maxVal = max( source.r, maxVal );\n     highp float saturation = maxVal - minVal;\n     \n     highp float luminanceValue = dot( source.rgb, luminance );\n     highp float mask = min( 0.5, threshold2 );\n     highp float threshold = max(0.1, ( ( 1.0 - mask ) * threshold1 + mask * threshold2 ) );\n     highp float maxContrast = 0.12;\n     highp float result = ( luminanceValue - threshold ) / max( maxContrast, min( 0.5, 1.0 * abs( threshold2 - threshold1 ) ) ) + 0.5;\n     \n     \n     highp float delta = min( 1.0, result ) - luminanceValue;\n     highp float saturationCorrectionMultiplier = ( 1.0 - min( 1.0, saturation * 4.0 - 2.0 ) ) * ( 2.0 * source.r * (1.0 - source.g) * (1.0 - source.b) );\n     saturationCorrectionMultiplier = min( 1.0, max( 0.0, 1.0 - saturationCorrectionMultiplier ) );\n     \n     highp float saturationCorrection = ( 2.0 - luminanceValue ) * abs(delta) * saturationCorrectionMultiplier + 1.2;\n     \n     lowp vec4 saturated = vec4( ( source.rgb - luminanceValue ) * saturationCorrection + luminanceValue, 1.0 );\n     delta = max( saturation, result ) - luminanceValue;\n     if( delta > 0.0 ) {\n         delta = delta * max( 0.0, ( 1.25 - 3.0 * saturation ) );\n     } else {\n         highp float blueness = max(0.0, source.b - (source.r + source.g) / 2.0);\n         delta = delta * max( 0.0, ( 1.0 - 4.0 * saturation - blueness ) );\n         saturated.b = saturated.b + 3.0 * blueness;\n     }\n\n     gl_FragColor = vec4( saturated.rgb + delta, 1.0 );\n\n }" );

    public ImageEnhancementFilterGroup() {

    }

    public final int inputIndex = 0;
    public final int outputIndex = 1;
    public final int sourceIndex = 0;
    public final int tempIndex = 1;
    /**
     * Slots in sizes for 1/2, 1/4, 1/8 and 1/16 of the main size; these index sizes, not textures.
     */
    public final int[] downsampleIndices = { 2, 3, 4, 5 };
    public final int mainIndex = 0;
    /**
     * Texture slot 5 holds the levels output. It is also the ping-pong partner of pyramid texture
     * 4 during the directional blur, since both are sized 1/16.
     */
    public final int meanIndex = 5;
    /**
     * Full-size texture that first receives the averaged thresholds, then the final upsampled
     * threshold map read by the saturation pass.
     */
    public final int textureIndex = 6;
    /**
     * Texture slots 1 to 4 form the pyramid at 1/2, 1/4, 1/8 and 1/16 size.
     */
    public final int[] pyramidIndices = { 1, 2, 3, 4 };
    /**
     * Texture slot 9, sized 1/4, is the partner of texture 8 in the Gaussian passes.
     */
    public final int finalIndex = 9;
    public final int outputTextureIndex = 10;
    /**
     * Size slots 6 and 7, holding 1/2 and 1/4 of the main size.
     */
    public final int[] quarterIndices = { 6, 7 };
    /**
     * Texture slots 7 and 8, sized from quarterIndices 6 and 7 respectively.
     */
    public final int[] blurIndices = { 7, 8 };
    /**
     * One framebuffer reused by every offscreen pass; only the attached texture changes. It is
     * null before onInit and after releaseResources.
     */
    public int[] framebuffers;
    /**
     * Ten texture names, matching the counts passed to glGenTextures and glDeleteTextures.
     */
    public int[] textures;
    /**
     * Eight size slots, indexed by the size scheme above and filled by calculateSizes.
     */
    public final Size2[] sizes = new Size2[8];

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // Sizes must be computed first, because createTextures reads them to allocate storage.
        calculateSizes( width, height );
        createTextures();
    }

    public final void calculateSizes( int width, int height ) {
        sizes[ mainIndex ] = new Size2 ( width, height );
        Log.d( "ColorFilter", "filtergroup obtains size: " + width + '*' + height );
        sizes[ outputIndex ] = new Size2( sizes[ mainIndex ].width, sizes[ mainIndex ].height);

        // The divisor 2 << i gives 2, 4, 8, 16. For 1024x768 the slots get 512x384, 256x192,
        // 128x96 and 64x48.
        for ( int i = 0; i < downsampleIndices.length; i++ ) {
            sizes[ downsampleIndices[ i ] ] = new Size2( sizes[ mainIndex ].width / ( 2 << i ),
                    sizes[ mainIndex ].height / ( 2 << i ) );
        }

        // This reuses the first two divisors, so slot 6 is 1/2 and slot 7 is 1/4 of the main size.
        for ( int i = 0; i < quarterIndices.length; i++ ) {
            sizes[ quarterIndices[ i ] ] = new Size2( sizes[ mainIndex ].width / ( 2 << i ),
                    sizes[ mainIndex ].height / ( 2 << i ) );
        }
    }

    @Override
    public void onDraw( int textureId, FloatBuffer cubeBuffer, FloatBuffer textureCoordBuffer ) {
        Log.d( "ColorFilter", "Filter group gets as input for onDraw textureId = " + textureId );
        // all well or nothing -- early exit
        runPendingOnDrawTasks();
        if ( !isInitialized() || framebuffers == null || textures == null ) {
            Log.d( "ColorFilter", "Early filterGroup draw procedure exit" );
            return;
        }

        // get mean and color levels
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebuffers[ sourceIndex ] );
        bindOutputTexture( textures[ sourceIndex ] );
        setViewport( sizes[ outputIndex ] );
        // The min/max pass writes full-size texture 0 from the external input texture.
        minMaxFilter.onDraw( textureId, vertexBuffer, textureBuffer );

        // get pyramid
        bindOutputTexture( textures[ pyramidIndices[ 0 ] ] );
        setViewport( sizes[ downsampleIndices[ 0 ] ] );
        // Each threshold pass is told its source size, which is the previous level's size, while
        // the viewport matches the destination.
        thresholdFilter.setInputSize( sizes[ outputIndex ] );
        thresholdFilter.onDraw( textures[ sourceIndex ], vertexBuffer, textureBuffer );

        bindOutputTexture( textures[ pyramidIndices[ 1 ] ] );
        setViewport( sizes[ downsampleIndices[ 1 ] ] );
        thresholdFilter.setInputSize( sizes[ downsampleIndices[ 0 ] ] );
        thresholdFilter.onDraw( textures[ pyramidIndices[ 0 ] ], vertexBuffer, textureBuffer );

        bindOutputTexture( textures[ pyramidIndices[ 2 ] ] );
        setViewport( sizes[ downsampleIndices[ 2 ] ] );
        thresholdFilter.setInputSize( sizes[ downsampleIndices[ 1 ] ] );
        thresholdFilter.onDraw( textures[ pyramidIndices[ 1 ] ], vertexBuffer, textureBuffer );

        bindOutputTexture( textures[ pyramidIndices[ 3 ] ] );
        setViewport( sizes[ downsampleIndices[ 3 ] ] );
        thresholdFilter.setInputSize( sizes[ downsampleIndices[ 2 ] ] );
        thresholdFilter.onDraw( textures[ pyramidIndices[ 2 ] ], vertexBuffer, textureBuffer );

        bindOutputTexture( textures[ meanIndex ] );
        // The viewport is still the 1/16 size set above, which matches texture 5.
        levelsFilter.onDraw( textures[ pyramidIndices[ 3 ] ], vertexBuffer, textureBuffer );

        blurFilters[ 0 ].setImageSize( sizes[ downsampleIndices[ 3 ] ] );
        blurFilters[ 1 ].setImageSize( sizes[ downsampleIndices[ 3 ] ] );

        bindOutputTexture( textures[ pyramidIndices[ 3 ] ] );
        blurFilters[ 0 ].onDraw( textures[ meanIndex ], vertexBuffer, textureBuffer );
        // This ping-pongs between textures 4 and 5. Odd passes write 5 and read 4, even passes
        // write 4 and read 5. i/16 selects filter 0 for passes 1–15 and filter 1 for passes 16–22.
        // Counting the first pass, that is 16 passes of filter 0 and 7 of filter 1, and pass 22
        // leaves the result in texture 4.
        for ( int i = 1; i < 23; i++ ) {
            bindOutputTexture( textures[ pyramidIndices[ 3] + i % 2 ] );
            int index = i / 16;
            blurFilters[ index ].onDraw( textures[ pyramidIndices[ 3 ] + ( i + 1 ) % 2 ], vertexBuffer,
                    textureBuffer );
        }

        bindOutputTexture( textures[ textureIndex ] );
        setViewport( sizes[ mainIndex ] );
        averageFilter.setSourceSize( sizes[ downsampleIndices[ 3 ] ] );
        // One texel of the 1/16 texture in normalized coordinates. For a width of 1024 the step is
        // 16/1024 = 0.015625, the same as 1/64.
        averageFilter.setTexelStep( 16.0f / sizes[ mainIndex ].width );
        averageFilter.onDraw( textures[ pyramidIndices[3] ], vertexBuffer, textureBuffer );

        bindOutputTexture( textures[ blurIndices[ 0 ] ] );
        setViewport( sizes[ quarterIndices[ 0 ] ] );
        // The thresholds are blurred down in two steps: full size to 1/2 in texture 7, then 1/2 to
        // 1/4 in texture 8.
        blurFilter.onDraw( textures[ textureIndex ], vertexBuffer, textureBuffer );

        bindOutputTexture( textures[ blurIndices[ 1 ] ] );
        setViewport( sizes[ quarterIndices[ 1 ] ] );
        blurFilter.onDraw( textures[ blurIndices[ 0 ] ], vertexBuffer, textureBuffer );

        // No viewport change is needed here; the 1/4 viewport from the previous pass matches
        // textures 8 and 9.
        gaussianBlurFilters[ 0 ].setTextureSize( sizes[ quarterIndices[ 1 ] ] );
        gaussianBlurFilters[ 1 ].setTextureSize( sizes[ quarterIndices[ 1 ] ] );

        bindOutputTexture( textures[ finalIndex ] );
        gaussianBlurFilters[ 0 ].onDraw( textures[ blurIndices[ 1 ] ], vertexBuffer, textureBuffer );
        // Passes alternate direction between textures 8 and 9. The final i = 3 pass writes texture
        // 8, which the next step reads.
        for ( int i = 1; i < 4; i++ ) {
            bindOutputTexture( textures[ blurIndices[ 1 ] + ( i + 1 ) % 2 ] );
            gaussianBlurFilters[ i % 2 ].onDraw( textures[ blurIndices[ 1 ]
                    + i % 2 ], vertexBuffer, textureBuffer );
        }

        bindOutputTexture( textures[ textureIndex ] );
        setViewport( sizes[ mainIndex ] );
        // This upsamples the 1/4 result back into full-size texture 6 and leaves the viewport at
        // full size for the final pass.
        blurFilter.onDraw( textures[ blurIndices[ 1 ] ], vertexBuffer, textureBuffer );

        // reset framebuffer
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, 0 );
        // The final pass draws the original input into the default framebuffer, reading thresholds
        // from texture 6.
        saturationFilter.setThresholdTexture( textures[ textureIndex ] );
        saturationFilter.onDraw( textureId, vertexBuffer, textureBuffer );
    }

    @Override
    public void onDestroy() {
        // This runs first and throws if the textures or framebuffer are already null, so a second
        // onDestroy does not reach the subfilter cleanup.
        releaseResources();

        minMaxFilter.destroy();
        thresholdFilter.destroy();
        levelsFilter.destroy();
        blurFilters[ 0 ].destroy();
        blurFilters[ 1 ].destroy();
        averageFilter.destroy();
        blurFilter.destroy();
        gaussianBlurFilters[ 0 ].destroy();
        gaussianBlurFilters[ 1 ].destroy();
        saturationFilter.destroy();
    }

    @Override
    public void onInit() {
        minMaxFilter.init();
        thresholdFilter.init();
        levelsFilter.init();
        // The directional blur filters are built here rather than in field initializers, so they
        // are created just before init.
        blurFilters[ 0 ] = new DirectionalBlurFilter( false );
        blurFilters[ 0 ].init();
        blurFilters[ 1 ] = new DirectionalBlurFilter( true );
        blurFilters[ 1 ].init();
        averageFilter.init();
        blurFilter.init();
        gaussianBlurFilters[ 0 ] = new GaussianBlurFilter();
        // The direction is set before init, in the same order for both Gaussian filters.
        gaussianBlurFilters[ 0 ].setDirection( 0 );
        gaussianBlurFilters[ 0 ].init();
        gaussianBlurFilters[ 1 ] = new GaussianBlurFilter();
        gaussianBlurFilters[ 1 ].setDirection( 1 );
        gaussianBlurFilters[ 1 ].init();
        saturationFilter.init();

        framebuffers = new int[ 1 ];
        createFramebuffer();

        // The names stay zero until createTextures generates real ones on the first size change.
        textures = new int[ 10 ];
    }

    public final void createFramebuffer() {
        // Generates the single framebuffer and sets the clear colour to transparent black while it
        // is bound, then unbinds it.
        GLES20.glGenFramebuffers( 1, framebuffers, 0 );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebuffers[ 0 ] );
        GLES20.glClearColor( 0, 0, 0, 0 );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, 0 );
    }

    public final void createTextures() {
        // Old names are deleted before regenerating all ten, so a resize replaces every texture.
        // On the first call the array holds zeros, which glDeleteTextures ignores.
        GLES20.glDeleteTextures( 10, textures, 0 );
        GLES20.glGenTextures( 10, textures, 0 );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[ sourceIndex ] );
        createTexture( sizes[ outputIndex ] );

        for( int i = 0; i < pyramidIndices.length; i++ ) {
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[ pyramidIndices[ i ] ] );
            createTexture( sizes[ downsampleIndices[ i ] ] );
        }

        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[ meanIndex ] );
        createTexture( sizes[ downsampleIndices[ 3 ] ] );

        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[ textureIndex ] );
        createTexture( sizes[ mainIndex ] );

        for( int i = 0; i < blurIndices.length; i++ ) {
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[ blurIndices[ i ] ] );
            createTexture( sizes[ quarterIndices[ i ] ] );
        }

        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[ finalIndex ] );
        createTexture( sizes[ quarterIndices[ 1 ] ] );

        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
    }

    public final void createTexture( final Size2 dimensions ) {
        // Null data allocates uninitialised RGBA storage of the given size, which the render
        // passes fill later.
        GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D,
                0,
                GLES20.GL_RGBA,
                (int) dimensions.width,
                (int) dimensions.height,
                0,
                GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE,
                null );
        // Linear filtering is what lets the down- and upsampling passes interpolate between
        // texels. Clamping keeps samples at the edges from wrapping around.
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE );
    }

    public final void releaseResources() {
        // Release is allowed only once and only after onInit; otherwise this throws.
        if ( textures == null || framebuffers == null ) {
            throw new java.lang.NullPointerException( "Called release method for null reference" );
        }

        GLES20.glDeleteTextures( 10, textures, 0 );
        GLES20.glDeleteFramebuffers( 1, framebuffers, 0 );
        textures = null;
        framebuffers = null;
    }

    public final void setViewport( final Size2 dimensions ) {
        GLES20.glViewport( 0, 0, (int) dimensions.width, (int) dimensions.height );
    }

    /**
     * A direct, native-order buffer at four bytes per float, as GL vertex attribute pointers need.
     */
    public final FloatBuffer vertexBuffer =
            ByteBuffer.allocateDirect( GLImageRenderer.VERTEX_COORDS.length
                    * 4 )
                    .order( ByteOrder.nativeOrder() )
                    .asFloatBuffer();

    public final FloatBuffer textureBuffer;

    {
        // This initializer must stay after the vertexBuffer declaration, because instance
        // initializers run in textual order.
        vertexBuffer.put( GLImageRenderer.VERTEX_COORDS ).position( 0 );
        float[] TEXTURE = TextureCoords.getRotation( Rotation.NORMAL, false, true );
        textureBuffer = ByteBuffer.allocateDirect( TEXTURE.length * 4 )
                .order( ByteOrder.nativeOrder() ).asFloatBuffer();
        textureBuffer.put( TEXTURE ).position( 0 );
    }

    public final void bindOutputTexture( final int texture ) {
        // The texture is attached to whichever framebuffer is currently bound, at mip level 0. The
        // bind in onDraw must therefore come first.
        GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture, 0 );
    }
}
