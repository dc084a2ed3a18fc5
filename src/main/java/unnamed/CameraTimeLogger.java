/*
 * Measures camera latencies by stamping System.currentTimeMillis into shared fields and logging
 * the gaps between them. The calls assume capture order: startPreview, an optional auto-focus
 * start and stop, recordShutter, then a raw or post-view callback, recordPictureDisplayed and
 * recordFirstFrame. Each difference only means something if its earlier stamp was set first, and a
 * value of 0 means not yet stamped.
 */
package unnamed;

public class CameraTimeLogger
{
    private static final String TAG = "CameraTimeLogger";

    public long mAutoFocusStartTime = 0;
    public long mPreviewStartTime = 0;
    public long mShutterTime = 0;
    public long mPostViewCallbackTime = 0;
    public long mRawCallbackTime = 0;
    public long mJpegCallbackTime = 0;
    public long mAutoFocusTime = 0;
    public long mShutterLagTime = 0;
    public long mShutterToCallbackTime = 0;
    public long mPictureDisplayedTime = 0;
    public long mFirstFrameTime = 0;

    public void stopAutoFocus()
    {
        mAutoFocusTime = System.currentTimeMillis() - mAutoFocusStartTime;
        CameraLog.log(TAG, "mAutoFocusTime = " + mAutoFocusTime + "ms");
    }

    public void recordPictureDisplayed()
    {
        mJpegCallbackTime = System.currentTimeMillis();
        // The post-view stamp is used when present, otherwise the raw one. For example, shutter at
        // 1000, post-view at 1300 and this call at 1500 give 300 ms to the callback and 200 ms to
        // display.
        if (mPostViewCallbackTime != 0) {

            mShutterToCallbackTime = mPostViewCallbackTime - mShutterTime;
            mPictureDisplayedTime = mJpegCallbackTime - mPostViewCallbackTime;
        }else{
            
            mShutterToCallbackTime = mRawCallbackTime - mShutterTime;
            mPictureDisplayedTime = mJpegCallbackTime - mRawCallbackTime;
        }

        CameraLog.log(TAG, "mPictureDisplayedToJpegCallbackTime = " + mPictureDisplayedTime + "ms");
    }

    public void recordFirstFrame()
    {
        long now = System.currentTimeMillis();
        // The stamp is cleared afterwards, so only the first frame after each picture is measured.
        if (mJpegCallbackTime != 0) {
            mFirstFrameTime = now - mJpegCallbackTime;
            CameraLog.log(TAG, "mJpegCallbackToFirstFrameTime = " + mFirstFrameTime + "ms");
            mJpegCallbackTime = 0;
        }
    }

    public void resetJpegCallback()
    {
        mJpegCallbackTime = 0;
    }

    public void recordPostViewCallback()
    {
        mPostViewCallbackTime = System.currentTimeMillis();
        CameraLog.log(TAG, "mShutterToPostViewCallbackTime = " + (mPostViewCallbackTime - mShutterTime) + "ms");
    }


    public void recordRawCallback()
    {
        mRawCallbackTime = System.currentTimeMillis();
        CameraLog.log(TAG, "mShutterToRawCallbackTime = " + (mRawCallbackTime - mShutterTime) + "ms");
    }

    public void recordShutter()
    {
        mShutterTime = System.currentTimeMillis();

        mShutterLagTime = (mShutterTime - mPreviewStartTime);
        CameraLog.log(TAG, "mShutterLag = " + mShutterLagTime + "ms");
    }

    public void startAutoFocus()
    {
        mAutoFocusStartTime = System.currentTimeMillis();
    }

    public void startPreview()
    {
        mPreviewStartTime = System.currentTimeMillis();

        // Clearing the post-view stamp makes the next recordPictureDisplayed fall back to the raw
        // stamp unless a new post-view callback arrives.
        mPostViewCallbackTime = 0;
    }
}
