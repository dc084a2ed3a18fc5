/*
 * Feeds camera frames through a native capture engine on worker threads and posts each frame's
 * status, plus a best image when one is ready, to the callback through a handler. Workers share
 * the native-state flags and compare their own invalidateCounter with the service's. When the
 * native side is not initialized or the counters differ, a worker waits on the shared barrier, and
 * then one worker, holding the service lock, closes and re-creates the native instance. The
 * document size and the metrics property are read only at that re-creation. The native result is
 * fetched only after a frame reports CS_ResultReady.
 */
package com.mitavik.mobile.rtr;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.Rect;

import java.nio.ByteBuffer;

public class ImageCaptureService extends RecognitionService implements IImageCaptureService, IImageCaptureService.ExtendedSettings
{

	/**
	 * Native code returns the state as an int that indexes values(), so the constant order must
	 * stay idle, capture, result-ready.
	 */
	enum TCaptureState
	{
		CS_Idle,
		CS_Capture,
		CS_ResultReady;
	}

	/**
	 * Native methods return this type. The constructor fixes the block count, and AddBlock then
	 * fills each slot.
	 */
	static final class Status
	{
		public final class Block
		{
			public Block(int _Type, Rect _Rect, int _Quality)
			{
				Type = _Type;
				Rect = _Rect;
				Quality = _Quality;
			}

			final public int Type;
			final public Rect Rect;
			final public int Quality;
		}

		public Status(int _CaptureState, int _DeltaX, int _DeltaY, int _ImageQuality, float _IsSuitableForOcr,
				int _Edge0X, int _Edge0Y, int _Edge1X, int _Edge1Y, int _Edge2X, int _Edge2Y, int _Edge3X, int _Edge3Y,
				int __numberOfBlocks)
		{
			// A state outside 0..2 throws ArrayIndexOutOfBoundsException.
			CaptureState = TCaptureState.values()[_CaptureState];
			DeltaX = _DeltaX;
			DeltaY = _DeltaY;
			ImageQuality = _ImageQuality;
			IsSuitableForOcr = _IsSuitableForOcr;

			// Only the X coordinates are tested, so four zero X values mean no document even when
			// the Y values are nonzero.
			if (_Edge0X != 0 || _Edge1X != 0 || _Edge2X != 0 || _Edge3X != 0) {
				DocumentEdges = new Point[] {
						new Point(_Edge0X, _Edge0Y),
						new Point(_Edge1X, _Edge1Y),
						new Point(_Edge2X, _Edge2Y),
						new Point(_Edge3X, _Edge3Y) };
			} else {
				DocumentEdges = null;
			}

			// Blocks are filled in afterwards through AddBlock
			if (__numberOfBlocks > 0) {
				Blocks = new Block[__numberOfBlocks];
			} else {
				Blocks = null;
			}
		}

		/**
		 * blockNum must be below the count given to the constructor. When that count was 0, Blocks
		 * is null and any call throws NullPointerException.
		 */
		public void AddBlock(int blockNum, int type, int qualityValue, int blockLeft, int blockTop, int blockRight, int blockBottom) {
			Blocks[blockNum] = new Block(type, new Rect(blockLeft, blockTop, blockRight, blockBottom), qualityValue);
		}

		final public TCaptureState CaptureState;
		final public int DeltaX, DeltaY; // DeltaX and Y give the motion vector of the captured content
		final public int ImageQuality; // relative image quality
		final public float IsSuitableForOcr;
		final public Point[] DocumentEdges; // document boundary quadrilateral, or null when no document was found
		final public Block[] Blocks;
	}

	class Worker extends RecognitionService.Worker
	{
		/**
		 * This is the worker's copy of the service counter. A mismatch means the settings changed
		 * since this worker last synchronized.
		 */
		public int invalidateCounter = 0;

		public Worker(int index)
		{
			super(index);
		}


		@Override
		public void doWork() throws Exception
		{
			// The loop runs until interruption. Other exceptions are reported through postOnError,
			// and the loop then continues with the next frame.
			while(true)
			{
				try
				{
					checkIsInterrupted();
					if(!nativeImageCaptureServiceInitialized || (invalidateCounter != ImageCaptureService.this.invalidateCounter))
					{
						// Clearing the shared flag sends the other workers down this path too, so
						// they also reach the barrier.
						nativeImageCaptureServiceInitialized = false;
						waitAllWorkersBarrier.await();
						synchronized(ImageCaptureService.this)
						{
							// The first worker to take the lock after the barrier rebuilds the
							// native instance. Later workers find the flag set and only copy the
							// counter.
							if(!nativeImageCaptureServiceInitialized)
							{
								// Closing an open instance also clears the initialized flag, which
								// lets the check below pass.
								releaseNativeImageCaptureService();
								if(!nativeImageCaptureServiceInitialized) {
									if(areaOfInterest!=null){
										// The document flag is true only when both sizes are
										// positive, so 0 by 0 passes false. Without an area of
										// interest, orientation and the rectangle are all passed
										// as 0.
										nativeImageCaptureServiceInitialize(context.getAssets(), orientation, areaOfInterest.left, areaOfInterest.top, areaOfInterest.right, areaOfInterest.bottom, (documentWidth > 0 && documentHeight > 0), documentWidth, documentHeight, enableMetricsCalculationForBestImages);
									}else {
										nativeImageCaptureServiceInitialize(context.getAssets(), 0, 0, 0, 0, 0, (documentWidth > 0 && documentHeight > 0), documentWidth, documentHeight, enableMetricsCalculationForBestImages);
									}
									nativeImageCaptureServiceOpen = true;
									nativeImageCaptureServiceInitialized = true;
								}
							}
							invalidateCounter = ImageCaptureService.this.invalidateCounter;
						}
					}

					checkIsInterrupted();
					ByteBuffer imageBuffer = getNextBuffer(true);
					checkIsInterrupted();
					// arrayOffset tells the native code where the frame data starts in the
					// buffer's backing array.
					Status status = nativeImageCaptureServiceAddImage(imageBuffer, imageBuffer.arrayOffset(), width, height);
					if (status.CaptureState == TCaptureState.CS_ResultReady)
					{
						// The best image goes into a buffer from allocateNewImageBuffer rather
						// than the frame buffer, and that buffer is handed to the callback.
						imageBuffer = allocateNewImageBuffer(width, height);
						Status bestImageStatus = nativeImageCaptureServiceGetResult(imageBuffer, imageBuffer.arrayOffset(), width, height);
						postOnProcessed(status, bestImageStatus, imageBuffer);
					}
					else
					{
						postOnProcessed(status, null, null);
					}
				}
				catch (InterruptedException e)
				{
					break;
				}
				catch(Exception e)
				{
					// An exception thrown while the thread is being interrupted ends the loop
					// without a report.
					if(isInterrupted())
					{
						break;
					}
					else
					{
						postOnError(e);
					}
				}
			}
		}
	}

	/**
	 * It is volatile because workers read it outside the lock.
	 */
	public volatile boolean nativeImageCaptureServiceInitialized = false;

	/**
	 * True while a native service exists and must be closed before another is created.
	 */
	private boolean nativeImageCaptureServiceOpen = false;

	/**
	 * The document size and the metrics flag take effect only when a worker next initializes the
	 * native side.
	 */
	public Context context;
	public float documentWidth = 0;
	public float documentHeight = 0;
	public boolean enableMetricsCalculationForBestImages = false;

	/**
	 * The external objects are built on the worker thread, and only the callback call is posted to
	 * the handler. The cast throws ClassCastException if the callback does not implement
	 * IImageCaptureService.Callback.
	 */
	private void postOnProcessed(ImageCaptureService.Status status, final ImageCaptureService.Status bestImageStatus, final ByteBuffer bestImage)
	{
		if(callback != null)
		{
			final IImageCaptureService.Callback callback = (IImageCaptureService.Callback)this.callback;
			final IImageCaptureService.Status frameStatus = new IImageCaptureService.Status(new Point(status.DeltaX, status.DeltaY), status.ImageQuality, status.DocumentEdges, toExternal(status.Blocks));
			final IImageCaptureService.Result result = bestImageStatus != null ? new IImageCaptureService.Result(bestImage, width, height, bestImageStatus.DocumentEdges, documentWidth, documentHeight, toExternal(bestImageStatus.Blocks)) : null;
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onFrameProcessed(frameStatus, result);
				}
			});
		}
	}

	/**
	 * The open flag makes repeated calls harmless, for example from doOnStop after a worker has
	 * already closed the instance.
	 */
	private void releaseNativeImageCaptureService()
	{
		if(nativeImageCaptureServiceOpen)
		{
			nativeImageCaptureServiceClose();
			nativeImageCaptureServiceOpen = false;
			nativeImageCaptureServiceInitialized = false;
		}
	}

	/**
	 * A null input gives null. Otherwise the output keeps the input's length and order.
	 */
	public static IImageCaptureService.QualityAssessmentForOcrBlock[] toExternal(Status.Block[] innerBlocks)
	{
		if(innerBlocks != null) {
			IImageCaptureService.QualityAssessmentForOcrBlock[] externalBlocks = new IImageCaptureService.QualityAssessmentForOcrBlock[innerBlocks.length];

			IImageCaptureService.QualityAssessmentForOcrBlock newBlock;

			int pos = 0;
			while (pos < innerBlocks.length) {
				Status.Block iBlock = innerBlocks[pos];
				int blockType = iBlock.Type;

				// Native block types 0 and 1 are text blocks; any other type is passed on as the quality value
				if(blockType == 0 || blockType == 1) {
					newBlock = new IImageCaptureService.QualityAssessmentForOcrBlock(QualityAssessmentForOcrBlockType.Text, iBlock.Quality, iBlock.Rect);
				} else {
					newBlock = new IImageCaptureService.QualityAssessmentForOcrBlock(QualityAssessmentForOcrBlockType.Unknown, blockType, iBlock.Rect);
				}
				externalBlocks[pos++] = newBlock;
			}
			return externalBlocks;
		} else
			return null;
	}

	public ImageCaptureService(Context context, EngineImpl engine, IRecognitionService.Callback callback)
	{
		super(context, engine, callback);
		this.context = context;
	}

	/**
	 * The native instance is released through doOnStop, not here.
	 */
	public void close()
	{
		stop();

	}

	@Override
	public void doOnStop()
	{
		releaseNativeImageCaptureService();
	}

	@Override
	public void doInvalidate()
	{
	}

	@Override
	public void doBeforeStart()
	{

	}

	@Override
	public void setDocumentSize(float documentWidth, float documentHeight)
	{
		// The check accepts 0,0 or two positive values. For example, 5,0 or -1,-1 throw, and NaN
		// fails both tests and throws.
		if (!(((documentWidth == 0) && (documentHeight == 0)) ||
				((documentWidth > 0) && (documentHeight > 0)))) throw new IllegalArgumentException("Document size must be zero or positive numbers.");
			this.documentWidth = documentWidth;
			this.documentHeight = documentHeight;
			invalidate();
	}

	@Override
	public void setNamedProperty(String name, Object value)
	{
		// A non-Boolean value throws ClassCastException and a null value throws
		// NullPointerException. Any other name goes to the base class.
		if(name != null && name.equals("EnableMetricsCalculationForBestImages"))
			enableMetricsCalculationForBestImages = (boolean)value;
		else
			super.setNamedProperty(name, value);
	}

	@Override
	public IImageCaptureService.ExtendedSettings getExtendedSettings()
	{
		// The service itself implements ExtendedSettings.
		return this;
	}

	@Override
	public Worker doCreateWorker(int index)
	{
		return new Worker(index);
	}

	public native ImageCaptureService.Status nativeImageCaptureServiceAddImage(ByteBuffer nv21ColorSpace, int arrayOffset, int width, int height);
	public native ImageCaptureService.Status nativeImageCaptureServiceGetResult(ByteBuffer nv21ColorSpace, int arrayOffset, int width, int height);
	public native void nativeImageCaptureServiceClose();
	public native void nativeImageCaptureServiceInitialize(AssetManager assets, int orientation, int roiLeft, int roiTop, int roiRight, int roiBottom, boolean impementDocumentRoi, float documentWidth, float documentHeight, boolean calculateQuality);
}
