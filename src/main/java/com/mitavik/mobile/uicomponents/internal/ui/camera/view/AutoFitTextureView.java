/*
 * A ViewGroup that holds a single TextureView and sizes it to a stored width-to-height ratio large
 * enough to cover the whole view, then centers it so any overflow extends equally past opposite
 * edges. onMeasure enlarges one side of the size offered to it to keep that ratio, and onLayout
 * places the child using the measured size. The inner texture view gets a forwarding listener
 * created with this view, while the listener given to setSurfaceTextureListener is stored
 * separately and told when this view's size changes.
 */
package com.mitavik.mobile.uicomponents.internal.ui.camera.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;

import unnamed.CameraLog;
import unnamed.ForwardingSurfaceTextureListener;

public class AutoFitTextureView extends ViewGroup {
	/**
	 * Width divided by height; the default 4/3 is about 1.333.
	 */
	public float aspectRatio = 4 / 3f;
	public TextureView.SurfaceTextureListener surfaceTextureListener;
	public final TextureView.SurfaceTextureListener surfaceListener = new ForwardingSurfaceTextureListener(this);
	public final TextureView textureView;

	public boolean isAvailable() {
		return textureView.isAvailable();
	}

	/**
	 * For example, 1920 by 1080 gives about 1.778; a layout pass is requested only when the ratio
	 * actually changes. With a height of 0 the float division gives Infinity, or NaN when the
	 * width is also 0.
	 */
	public void setAspectRatio(int width, int height) {
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException("Size cannot be negative.");
		}
		float ratio = width / (float) height;
		if (aspectRatio != ratio) {
			aspectRatio = ratio;
			requestLayout();
		}
	}

	public SurfaceTexture getSurfaceTexture() {
		return textureView.getSurfaceTexture();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = textureView.getMeasuredWidth();
		int height = textureView.getMeasuredHeight();

		// These offsets are negative when the child is larger than this view, so the child
		// overhangs equally on both sides; a 1000-wide view with a 1333-wide child gives (1000 -
		// 1333) / 2 = -166, since integer division truncates toward zero.
		int horizontalPadding = (r - l - width) / 2;
		int verticalPadding = (b - t - height) / 2;
		textureView.layout(horizontalPadding, verticalPadding,
				width + horizontalPadding, height + verticalPadding);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Enlarge one side so the texture keeps the aspect ratio and covers the whole view
		if (width < height * aspectRatio) {
			// For a 1080 by 1920 space and ratio 4/3: 1080 < 1920 × 1.333 = 2560, so the width
			// becomes (int)(2560 + 0.5) = 2560 and the height stays 1920.
			width = (int) (height * aspectRatio + 0.5f);
		} else {
			// For a 1920 by 1000 space and ratio 4/3: 1920 >= 1333.3, so the height becomes
			// (int)(1440 + 0.5) = 1440 and the width stays 1920.
			height = (int) (width / aspectRatio + 0.5f);
		}
		CameraLog.log("AutoFitTextureView", "Measure view. Width=" + getMeasuredWidth() + "; height="
				+ getMeasuredHeight());
		CameraLog.log("AutoFitTextureView", "Measure texture. Width=" + width + "; height="
				+ height);
		measureChild(textureView,
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The listener is given this view's new size, not the texture's, which can be larger after
		// onMeasure.
		super.onSizeChanged(w, h, oldw, oldh);
		if (surfaceTextureListener != null) {
			surfaceTextureListener.onSurfaceTextureSizeChanged(textureView.getSurfaceTexture(), w, h);
		}
	}

	public void setOpaque(boolean opaque) {
		textureView.setOpaque(opaque);
	}

	public void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener) {
		this.surfaceTextureListener = surfaceTextureListener;
	}

	public AutoFitTextureView(Context context) {
		this(context, null);
	}

	public AutoFitTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoFitTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		textureView = new TextureView(context, attrs);
		// The inner view always reports to surfaceListener, so replacing surfaceTextureListener
		// later does not re-register anything on the texture view.
		textureView.setSurfaceTextureListener(surfaceListener);
		addView(textureView);
	}
}
