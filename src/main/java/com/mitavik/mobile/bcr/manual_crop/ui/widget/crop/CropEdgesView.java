/*
 * Draws a crop quadrilateral over an image: the area outside the quad is shaded, each edge is
 * stroked with a midpoint handle, and each corner gets a round handle. onDraw builds one transform
 * from image coordinates to canvas pixels, and the drawing methods map their points through it
 * into reused scratch arrays, so a frame allocates no new arrays. Selection flags on segments and
 * vertices pick the pressed-state colors and decide which handles are filled. The transform stays
 * in a field after drawing so a subclass can invert it to map touches back to the image.
 */
package com.mitavik.mobile.bcr.manual_crop.ui.widget.crop;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.mitavik.mobile.bcr.lite.R;

import android.support.v7.widget.AppCompatImageView;
import unnamed.ApiLevels;
import unnamed.CropEdges;
import unnamed.PointQuad;
import unnamed.Point2;
import unnamed.ScaleFactors;
import unnamed.Segment2;
import unnamed.Vertex;
import unnamed.ViewStyleables;

/**
 * Draws interactive crop edges indicator over {@link android.widget.ImageView}.
 */
public class CropEdgesView extends AppCompatImageView
{
    public final Paint paint;
    public final Path clipPath;
    public final int strokeColor;
    public final boolean showAllHandles;
    public final ColorStateList lineColors;
    public final int lineWidth;
    public final ColorStateList handleColors;
    public final int handleStrokeWidth;
    public final int handleRadius;

    /**
     * Filled on every onDraw; until the first draw it holds the identity.
     */
    public final Matrix transformMatrix = new Matrix();
    /**
     * Extra scale applied to image coordinates before the image matrix; defaults to 1 on both
     * axes.
     */
    public ScaleFactors.Factor scaleFactor = DEFAULT_SCALE_FACTOR;
    public CropEdges cropEdges;
    /**
     * Slots 0 to 7 hold the corners in the order top-left, top-right, bottom-right, bottom-left;
     * mapPoints maps only whole x,y pairs, so the radius in slot 8 stays in pixels.
     */
    public final float[] vertices = new float[9]; // 4 corner points + handle radius
    public final float[] edgePoints = new float[4]; // start and end coordinates of one edge
    public static final ScaleFactors.Factor DEFAULT_SCALE_FACTOR = new ScaleFactors.Factor( 1f, 1f );
    /**
     * Half-transparent black, used for the shade when the style gives none.
     */
    public static final int DEFAULT_SHADE_COLOR = Color.argb( 128, 0, 0, 0 );
    /**
     * One shared instance, moved to each edge's midpoint in turn while drawing.
     */
    public final Vertex midHandle = new Vertex( new Point2( 0f, 0f ) );
    public final float[] handlePoint = new float[2];

    public CropEdgesView( Context context )
    {
        this( context, null );
    }

    public CropEdgesView( Context context, AttributeSet attrs )
    {
        this( context, attrs, R.attr.cropEdgesViewStyle );
    }

    public CropEdgesView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        // Renders the view in a software layer.
        setLayerType( LAYER_TYPE_SOFTWARE, null );
        setAdjustViewBounds( false );
        setScaleType( ScaleType.MATRIX );
        paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        clipPath = new Path();
        // Inverse fill shades everything outside the path, so the quad and the corner circles
        // added later stay unshaded.
        clipPath.setFillType( Path.FillType.INVERSE_WINDING );

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        TypedArray a = context.obtainStyledAttributes( attrs, ViewStyleables.CropEdgesView, defStyle, 0 );
        try {
            // Defaults for the style values below: the shade color above, 2dp line width, 1dp
            // handle outline and 8dp handle radius; both color lists have no fallback and drawing
            // reads them directly, so the style has to supply them.
            strokeColor = a.getColor( 3, DEFAULT_SHADE_COLOR );
            showAllHandles = a.getBoolean( 2, false );
            lineColors = a.getColorStateList( 1 );
            lineWidth = a.getDimensionPixelSize( 0,
                (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 2, metrics ) );
            handleColors = a.getColorStateList( 5 );
            handleStrokeWidth = a.getDimensionPixelSize( 4,
                (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 1, metrics ) );
            handleRadius = a.getDimensionPixelSize( 6,
                (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 8, metrics ) );
        } finally {
            a.recycle();
        }
    }

    public CropEdges getCropEdges()
    {
        return cropEdges;
    }

    public ScaleFactors.Factor getScaleFactor()
    {
        return scaleFactor;
    }

    public Matrix getTransformMatrix()
    {
        return transformMatrix;
    }

    /**
     * Gets the view's own transform on Jelly Bean and later, and the canvas matrix on older
     * releases.
     */
    @TargetApi( Build.VERSION_CODES.JELLY_BEAN )
    public void fillCanvasMatrix( Canvas canvas, Matrix matrix )
    {
        if( ApiLevels.isJellyBeanOrLater() ) {
            matrix.set( getMatrix() );
        } else {
            canvas.getMatrix( matrix );
        }
    }

    @Override
    public void onDraw( Canvas canvas )
    {
        super.onDraw( canvas );

        // Nothing is drawn over the image until both an image and crop edges are set.
        if( getDrawable() == null || cropEdges == null ) {
            return;
        }

        int saveCount = canvas.save();

        // An image point is scaled by the scale factor, then by the image matrix, then by the view
        // transform, and finally shifted by the padding; for example with scale 0.5, identity
        // matrices and left padding 16, image x 200 becomes 100 and then 116.
        fillCanvasMatrix( canvas, transformMatrix );
        transformMatrix.preConcat( getImageMatrix() );
        transformMatrix.preScale( scaleFactor.getScaleX(), scaleFactor.getScaleY() );
        transformMatrix.postTranslate( getPaddingLeft(), getPaddingTop() );

        drawCropEdges( canvas, cropEdges, transformMatrix, paint );

        // restore canvas
        canvas.restoreToCount( saveCount );
    }

    /**
     * Shade first, then edges, then corners, so corner handles are painted over the lines.
     */
    public final void drawCropEdges( Canvas canvas, CropEdges cropEdges, Matrix matrix, Paint paint )
    {
        drawCropArea( canvas, cropEdges.getQuad(), matrix, paint );

        boolean hasSelectedEdge = false;
        for( Segment2 segment : cropEdges.getSegments() ) {
            drawEdge( canvas, segment, matrix, paint );
            // If any edge is selected, every corner handle is drawn filled.
            hasSelectedEdge |= segment.isSelected();
        }

        for( Vertex vertex : cropEdges.getVertices() ) {
            drawVertex( canvas, vertex, matrix, paint, hasSelectedEdge );
        }
    }

    public final void drawCropArea( Canvas canvas, PointQuad quad, Matrix imageToCanvas, Paint paint )
    {
        vertices[0] = quad.getTopLeft().getX();
        vertices[1] = quad.getTopLeft().getY();
        vertices[2] = quad.getTopRight().getX();
        vertices[3] = quad.getTopRight().getY();
        vertices[4] = quad.getBottomRight().getX();
        vertices[5] = quad.getBottomRight().getY();
        vertices[6] = quad.getBottomLeft().getX();
        vertices[7] = quad.getBottomLeft().getY();
        vertices[8] = handleRadius;

        // Maps the four corners from image coordinates to canvas pixels in place.
        imageToCanvas.mapPoints( vertices );

        clipPath.reset();
        clipPath.moveTo( vertices[0], vertices[1] );
        clipPath.lineTo( vertices[2], vertices[3] );
        clipPath.lineTo( vertices[4], vertices[5] );
        clipPath.lineTo( vertices[6], vertices[7] );
        clipPath.close();

        // Circles around the corners are cut out of the shade so the handles sit on unshaded
        // ground.
        clipPath.addCircle( vertices[0], vertices[1], vertices[8], Path.Direction.CW );
        clipPath.addCircle( vertices[2], vertices[3], vertices[8], Path.Direction.CW );
        clipPath.addCircle( vertices[4], vertices[5], vertices[8], Path.Direction.CW );
        clipPath.addCircle( vertices[6], vertices[7], vertices[8], Path.Direction.CW );

        paint.setColor( strokeColor );
        paint.setStyle( Paint.Style.FILL );

        canvas.drawPath( clipPath, paint );
    }

    public final void drawEdge( Canvas canvas, Segment2 segment, Matrix matrix, Paint paint )
    {
        Vertex p1 = segment.getStart();
        edgePoints[0] = p1.getX();
        edgePoints[1] = p1.getY();
        Vertex p2 = segment.getEnd();
        edgePoints[2] = p2.getX();
        edgePoints[3] = p2.getY();

        matrix.mapPoints( edgePoints );

        // A selected edge takes the pressed-state color, falling back to the default color when
        // the list has none for that state.
        int color = lineColors.getDefaultColor();
        boolean isSelected = segment.isSelected();
        if( isSelected ) {
            color = lineColors.getColorForState( PRESSED_STATE_SET, color );
        }
        paint.setStyle( Paint.Style.STROKE );
        paint.setColor( color );
        paint.setStrokeWidth( lineWidth );
        canvas.drawLines( edgePoints, paint );

        // The midpoint is taken in image coordinates; drawVertex maps it with the same matrix.
        midHandle.setPosition( ( p1.getX() + p2.getX() ) / 2, ( p1.getY() + p2.getY() ) / 2 );
        midHandle.setSelected( isSelected );

        // The edge's own selection is passed on, so the midpoint handle of a selected edge is
        // always filled.
        drawVertex( canvas, midHandle, matrix, paint, isSelected );
    }

    public void drawVertex( Canvas canvas, Vertex vertex, Matrix matrix, Paint paint, boolean selectedEdged )
    {
        handlePoint[0] = vertex.getX();
        handlePoint[1] = vertex.getY();

        float x;
        float y;

        matrix.mapPoints( handlePoint );
        x = handlePoint[0];
        y = handlePoint[1];

        boolean isSelected = vertex.isSelected();
        // The filled disc is skipped only for a selected handle while no edge is selected and
        // showAllHandles is off.
        if( selectedEdged || !isSelected || showAllHandles ) {
            int color = handleColors.getDefaultColor();
            if( isSelected ) {
                color = handleColors.getColorForState( PRESSED_STATE_SET, color );
            }
            paint.setStyle( Paint.Style.FILL );
            paint.setColor( color );
            canvas.drawCircle( x, y, handleRadius, paint );
        }

        // A small black dot of handleStrokeWidth radius marks the center.
        paint.setStyle( Paint.Style.FILL );
        paint.setColor( Color.BLACK );
        canvas.drawCircle( x, y, handleStrokeWidth, paint );

        // The paint color is still black here, so the outline ring is black at handleRadius.
        paint.setStyle( Paint.Style.STROKE );
        paint.setStrokeWidth( handleStrokeWidth );
        canvas.drawCircle( x, y, handleRadius, paint );
    }

    public void setCropEdges( CropEdges cropEdges )
    {
        this.cropEdges = cropEdges;
    }

    public void setScaleFactor( ScaleFactors.Factor scaleFactor )
    {
        this.scaleFactor = scaleFactor;
    }
}
