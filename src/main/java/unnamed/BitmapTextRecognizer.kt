/*
 * Runs text recognition on an image loaded from a URI and delivers the result as a Single. The
 * work runs on the computation scheduler. recognize loads a mutable bitmap and picks one of two
 * task types by the fromBitmap flag. Each task ties the bitmap's recycling to the emitter's
 * disposable. RecognitionCallback relays engine progress and errors to the emitter and records the
 * detected orientation. The companion accessors give the tasks the recognizer's context, languages
 * and analytics, plus a rectangle painter.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri

import com.mitavik.mobile.rtr.IDataCaptureCoreAPI
import com.mitavik.mobile.rtr.IRecognitionCoreAPI
import com.mitavik.mobile.rtr.Language

class BitmapTextRecognizer(
    private val context: Context,
    private val languageInteractor: ItemRepository,
    private val analyticsInteractor: AnalyticsInteractor,
    private val schedulerProvider: SchedulerProvider
) : TextRecognizer {
    /**
     * A failure while loading the bitmap is turned into Single.error rather than thrown to the
     * caller. The task itself only starts on subscription.
     */
    override fun recognize(imageUri: Uri, fromBitmap: Boolean): Single<RecognitionResult> = try {
        val bitmap = BitmapLoader.getMutableImage2(context, imageUri)
        if (fromBitmap) recognizeAsyncFromBitmap(bitmap, imageUri)
        else recognizeAsync(bitmap, imageUri)
    } catch (t: Throwable) {
        Single.error<RecognitionResult>(t)
    }

    private inner class RecognizeAsync(private val bitmap: Bitmap, private val imageUri: Uri) : SingleOnSubscribe<RecognitionResult> {
        override fun subscribe(emitter: SingleEmitter2<RecognitionResult>) {
            // When the subscriber has already disposed, no task is started and the bitmap is never
            // registered for recycling.
            if (emitter.isDisposed) return
            // The bitmap is recycled once this disposable is disposed. From then on the bitmap
            // must not be read.
            emitter.setDisposable(Disposables.fromRunnable(Runnable { bitmap.recycle() }))
            CardCaptureTask<RecognitionResult>(this@BitmapTextRecognizer, bitmap, imageUri).subscribe(emitter)
        }
    }

    private inner class RecognizeFromBitmap(private val bitmap: Bitmap, private val imageUri: Uri) : SingleOnSubscribe<RecognitionResult> {

        override fun subscribe(emitter: SingleEmitter2<RecognitionResult>) {
            if (emitter.isDisposed) return
            emitter.setDisposable(Disposables.fromRunnable(Runnable { bitmap.recycle() }))
            TextRecognizerObservable<RecognitionResult>(this@BitmapTextRecognizer, bitmap, imageUri).subscribe(emitter)
        }
    }

    /**
     * Languages come from the repository's default items, each mapped through
     * OcrLanguage.getLanguage.
     */
    private fun getLanguages(): Array<Language> = languageInteractor.defaultItems
        .map(OcrLanguage::getLanguage)
        .toTypedArray()

    fun recognizeAsync(bitmap: Bitmap, imageUri: Uri): Single<RecognitionResult> {
        return Single.create(RecognizeAsync(bitmap, imageUri))
            .subscribeOn(schedulerProvider.computation())
    }

    fun recognizeAsyncFromBitmap(bitmap: Bitmap, imageUri: Uri): Single<RecognitionResult> {
        return Single.create(RecognizeFromBitmap(bitmap, imageUri))
            .subscribeOn(schedulerProvider.computation())
    }

    /**
     * Implements both engine callback interfaces, so one object can serve either recognition task.
     */
    class RecognitionCallback(private val emitter: SingleEmitter2<RecognitionResult>) :
        IRecognitionCoreAPI.TextRecognitionCallback, IDataCaptureCoreAPI.Callback {
        // Rotation code for the detected text orientation
        var orientation = 0

        /**
         * Both onProgress overloads return the emitter's disposed flag. Each progress tick
         * therefore reports whether the subscriber is gone.
         */
        override fun onProgress(percentage: Int, warning: IDataCaptureCoreAPI.Warning?): Boolean {
            return emitter.isDisposed
        }

        override fun onError(error: Exception?) {
            // Errors after disposal, or a null error, are dropped instead of being sent to the
            // emitter.
            if (!emitter.isDisposed && error != null) {
                emitter.onError(error)
            }
        }

        override fun onProgress(percentage: Int, warning: IRecognitionCoreAPI.Warning?): Boolean {
            return emitter.isDisposed
        }

        override fun onTextOrientationDetected(degrees: Int) {
            // Degrees are turned into a code: 0 gives 0, 90 gives 3, 180 gives 2, 270 gives 1. Any
            // other value leaves the previous code unchanged.
            when (degrees) {
                0 -> orientation = 0
                90 -> orientation = 3
                180 -> orientation = 2
                270 -> orientation = 1
            }
        }
    }

    /**
     * Paints the rectangle solid white into the bitmap itself. It does nothing when the rectangle
     * is null or the bitmap cannot be modified.
     */
    private fun drawRect2(bitmap: Bitmap, rect: Rect?) {
        if (rect == null) return
        if (!bitmap.isMutable) return
        val paint = Paint()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.WHITE
        val canvas = Canvas(bitmap)
        canvas.drawRect(rect, paint)
    }

    /**
     * What the recognition tasks (CardCaptureTask, TextRecognizerObservable) read from their
     * recognizer.
     */
    companion object {
        @JvmStatic fun getContext(recognizer: BitmapTextRecognizer): Context = recognizer.context

        @JvmStatic fun getLanguages(recognizer: BitmapTextRecognizer): Array<Language> = recognizer.getLanguages()

        @JvmStatic fun getAnalyticsInteractor(recognizer: BitmapTextRecognizer): AnalyticsInteractor = recognizer.analyticsInteractor

        @JvmStatic fun drawRectOnBitmap(recognizer: BitmapTextRecognizer, bitmap: Bitmap, rect: Rect?) = recognizer.drawRect2(bitmap, rect)
    }
}
