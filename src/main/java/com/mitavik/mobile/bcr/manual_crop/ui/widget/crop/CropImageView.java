/*
 * Makes the crop edges drawn by its parent draggable by touch. onDown maps the touch into image
 * coordinates through the inverse of the last drawing transform and picks at most one drag
 * operation: a corner, an edge or the whole interior. onScroll feeds each move to that operation
 * and, when the operation accepts it, redraws and reports the new quad to the listener. onUp
 * cancels and drops the operation. The view has to be drawn before touches are handled, since
 * touch mapping uses the matrix filled during onDraw.
 */
package com.mitavik.mobile.bcr.manual_crop.ui.widget.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.BoundsScroller;
import unnamed.CropEdges;
import unnamed.PointQuad;
import unnamed.EnhancedGestureDetector;
import unnamed.DragOperation;
import unnamed.DragTracker;
import unnamed.ScaleFactors;
import unnamed.Segment2;
import unnamed.ScrollHandler;
import unnamed.Size2;
import unnamed.Vertex;
import unnamed.VertexPreview;
import unnamed.ViewStyleables;
import unnamed.ViewUtils;

/**
 * Interactive widget for configuring crop edges.
 */
public class CropImageView extends CropEdgesView implements EnhancedGestureDetector.GestureListener
{
    public final int touchTolerance;
    /**
     * Fixed at 56dp, unlike touchTolerance, which the style can change.
     */
    public final float edgeTouchRadius;
    public final Matrix inverseMatrix = new Matrix();
    public EnhancedGestureDetector gestureDetector;
    public DragOperation dragOperation;
    public OnCropEdgesChangeListener cropEdgesChangeListener;
    public VertexPreview vertexPreview;

    public CropImageView( Context context )
    {
        this( context, null );
    }

    public CropImageView( Context context, AttributeSet attrs )
    {
        this( context, attrs, R.attr.cropImageViewStyle );
    }

    public CropImageView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        setLayerType( LAYER_TYPE_SOFTWARE, null );
        // These override the matrix scale type and bounds setting chosen by the parent
        // constructor.
        setAdjustViewBounds( true );
        setScaleType( ScaleType.CENTER_INSIDE );
        setScaleFactor( DEFAULT_SCALE_FACTOR );

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        TypedArray a = context.obtainStyledAttributes( attrs, ViewStyleables.CropImageView, defStyle, 0 );
        try {
            touchTolerance = a.getDimensionPixelSize( 5,
                (int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 32, metrics ) );

            edgeTouchRadius = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 56, metrics );

        } finally {
            a.recycle();
        }
        // In the layout editor no detector is made, so touches fall through to the default
        // handling.
        if( !isInEditMode() ) {
            gestureDetector = new EnhancedGestureDetector( context, this );
            // Long press stays off, so holding a handle still before dragging doesn't end the drag.
            gestureDetector.setLongPressEnabled( false );
        }
    }

    /**
     * A null size or quad clears the edges, which stops both drawing and drag detection.
     */
    public void setImageCropEdges( Size2 size, PointQuad quad )
    {
        CropEdges crop = null;
        if( size != null && quad != null ) {
            crop = new CropEdges( quad, size );
        }
        setCropEdges( crop );
        ViewUtils.invalidateView( this );
    }

    public final float[] mapTouchToImage( MotionEvent event )
    {
        final float[] touch = { event.getX(), event.getY() };
        final float[] imagePoint = new float[2];
        // Inverse of the drawing transform maps touches back to image coordinates; the same matrix
        // is filled during onDraw and already holds the padding.
        getTransformMatrix().invert( inverseMatrix );
        inverseMatrix.mapPoints( imagePoint, touch );
        return imagePoint;
    }

    @Override
    public boolean onScrollStart( MotionEvent event )
    {
        // A scroll is taken only if onDown started a drag.
        return dragOperation != null;
    }

    @Override
    public void onUp( MotionEvent event )
    {
        // Lifting the finger always ends the drag; the redraw then shows the unselected state.
        if( dragOperation != null ) {
            dragOperation.cancel();
            dragOperation = null;
            ViewUtils.invalidateView( this );
        }
    }

    @Override
    public boolean onScroll( MotionEvent event, MotionEvent origin, MotionEvent pointer, float dx, float dy )
    {
        float[] touch = mapTouchToImage( pointer );
        float x = touch[0];
        float y = touch[1];
        ScaleFactors.Factor scaleFactor = getScaleFactor();
        // Deltas are measured from the previous move event (the detector's origin), and divided by
        // scale so they are in image units.
        float scaledDx = ( pointer.getX() - origin.getX() ) / scaleFactor.getScaleX();
        float scaledDy = ( pointer.getY() - origin.getY() ) / scaleFactor.getScaleY();
        // For example, a pointer 30px right of the origin at a scale of 1.5 gives a dx of 20 image
        // units; the listener hears only of moves the operation accepted.
        if( dragOperation != null && dragOperation.move( x, y, scaledDx, scaledDy ) ) {
            ViewUtils.invalidateView( this );
            CropEdges cropEdges = getCropEdges();
            if( cropEdges != null ) {
                if( this.cropEdgesChangeListener != null ) {
                    this.cropEdgesChangeListener.onCropEdgesChanged( cropEdges.getQuad() );
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onDown( MotionEvent event )
    {
        CropEdges cropEdges = getCropEdges();
        if( cropEdges != null ) {
            // Detect drag operation
            float[] touch = mapTouchToImage( event );
            float x = touch[0];
            float y = touch[1];
            // The pixel tolerance is turned into image units and rounded up; for example 32px at
            // scale 2 gives round(16.5) = 17.
            int scaledTouchTolerance = Math.round( touchTolerance / getScaleFactor().getScale() + 0.5f );
            // Only touches near the crop edges can start a drag; elsewhere dragOperation stays
            // null and the touch is refused.
            if( cropEdges.isNearEdge( x, y, scaledTouchTolerance ) ) {
                // Corners are hit within the handle radius plus the tolerance.
                int scaledHandleTouchTolerance = handleRadius + scaledTouchTolerance;
                // A corner takes priority over an edge, and an edge over the interior.
                Vertex vertex = cropEdges.findVertex( x, y, scaledHandleTouchTolerance );
                if( vertex == null ) {
                    Segment2 segment = cropEdges.findSegment( x, y, scaledTouchTolerance );
                    if( segment != null ) {
                        dragOperation = new ScrollHandler( cropEdges, segment, scaledHandleTouchTolerance, edgeTouchRadius );
                    } else if( cropEdges.isInside( x, y ) ) {
                        dragOperation = new BoundsScroller( cropEdges, scaledTouchTolerance );
                    }
                } else {
                    DragTracker dragTracker = new DragTracker( cropEdges, vertex, scaledHandleTouchTolerance, edgeTouchRadius );
                    // The preview listener is attached only to corner drags started after it was
                    // set.
                    dragTracker.setListener( vertexPreview );
                    dragOperation = dragTracker;
                }
            }
        }

        // Starting and redrawing here shows the selection as soon as the finger goes down.
        if( dragOperation != null ) {
            dragOperation.start();
            ViewUtils.invalidateView( this );
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent( MotionEvent event )
    {
        if( gestureDetector != null ) {
            // Every touch event goes to the detector, which calls back the gesture methods above.
            return gestureDetector.onTouch( this, event );
        }
        return super.onTouchEvent( event );
    }


    public interface OnCropEdgesChangeListener
    {
        /**
         * Called on each accepted drag move with the current quad in image coordinates.
         */
        void onCropEdgesChanged( PointQuad cropEdges );
    }

    public void setOnCropEdgesChangeListener( OnCropEdgesChangeListener listener )
    {
        this.cropEdgesChangeListener = listener;
    }

    public void setVertexDraggablePreview(VertexPreview vertexPreview ) {
        this.vertexPreview = vertexPreview;
    }
}
