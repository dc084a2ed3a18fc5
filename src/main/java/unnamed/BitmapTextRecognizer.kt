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
     * Loading errors become an error Single instead of throwing to the caller.
     */
    override fun recognize(imageUri: Uri, fromBitmap: Boolean): Single<RecognitionResult> = try {
        val bitmap = loadBitmap(context, imageUri)
        if (fromBitmap) recognizeAsyncFromBitmap(bitmap, imageUri)
        else recognizeAsync(bitmap, imageUri)
    } catch (t: Throwable) {
        Single.error<RecognitionResult>(t)
    }

    /**
     * Recognizes text over a zone covering the whole bitmap.
     */
    private inner class RecognizeAsync(private val bitmap: Bitmap, private val imageUri: Uri) : SingleOnSubscribe<RecognitionResult> {
        override fun subscribe(emitter: SingleEmitter<RecognitionResult>) {
            if (emitter.isDisposed) return
            // The bitmap is recycled on disposal, so it must not be used elsewhere after
            // subscribing.
            emitter.whenDisposed(Runnable { bitmap.recycle() })
            val recognitionCallback = RecognitionCallback(emitter)
            val recognitionItem = RecognitionItem.Builder()
                .setLanguages(*getLanguages())
                .setZone(0, 0, bitmap.width, bitmap.height)
                .build()
            // Blocks the computation thread until recognition returns.
            val recognitionResult = RecognitionWrapper.recognize(recognitionItem, recognitionCallback, analyticsInteractor)
            if (!emitter.isDisposed) emitter.onSuccess(
                RecognitionResult(
                    rectsResult = recognitionResult,
                    rotation = recognitionCallback.orientation
                )
            )
        }
    }

    /**
     * Passes the bitmap itself to recognition, with no data file.
     */
    private inner class RecognizeFromBitmap(private val bitmap: Bitmap, private val imageUri: Uri) : SingleOnSubscribe<RecognitionResult> {

        override fun subscribe(emitter: SingleEmitter<RecognitionResult>) {
            if (emitter.isDisposed) return
            emitter.whenDisposed(Runnable { bitmap.recycle() })
            val recognitionCallback = RecognitionCallback(emitter)
            val recognitionItem = RecognitionItem.Builder()
                .setBitmap(bitmap)
                .setLanguages(*getLanguages())
                .setDataFile(null)
                .build()
            val recognitionResult = RecognitionWrapper.recognize(recognitionItem, recognitionCallback, analyticsInteractor)
            if (!emitter.isDisposed) emitter.onSuccess(
                RecognitionResult(
                    rectsResult = recognitionResult,
                    rotation = recognitionCallback.orientation
                )
            )
        }
    }

    /**
     * The languages are the default items of the repository, read on every recognition.
     */
    private fun getLanguages(): Array<Language> = languageInteractor.defaultItems
        .map(MappedObject::getLanguage)
        .toTypedArray()

    fun recognizeAsync(bitmap: Bitmap, imageUri: Uri): Single<RecognitionResult> {
        return Single.create(RecognizeAsync(bitmap, imageUri))
            .subscribeOn(schedulerProvider.computation())
    }

    fun recognizeAsyncFromBitmap(bitmap: Bitmap, imageUri: Uri): Single<RecognitionResult> {
        return Single.create(RecognizeFromBitmap(bitmap, imageUri))
            .subscribeOn(schedulerProvider.computation())
    }

    private class RecognitionCallback(private val emitter: SingleEmitter<RecognitionResult>) :
        IRecognitionCoreAPI.TextRecognitionCallback, IDataCaptureCoreAPI.Callback {
        // Rotation code for the detected text orientation
        var orientation = 0

        /**
         * Returning true here asks recognition to stop, so disposing the Single cancels the work.
         */
        override fun onProgress(percentage: Int, warning: IDataCaptureCoreAPI.Warning?): Boolean {
            return emitter.isDisposed
        }

        /**
         * A null error is ignored, so the Single may then still succeed.
         */
        override fun onError(error: Exception?) {
            if (!emitter.isDisposed && error != null) {
                emitter.onError(error)
            }
        }

        override fun onProgress(percentage: Int, warning: IRecognitionCoreAPI.Warning?): Boolean {
            return emitter.isDisposed
        }

        /**
         * Degrees map to rotation codes counted the other way: 90 gives 3 and 270 gives 1; other
         * values leave the last code.
         */
        override fun onTextOrientationDetected(degrees: Int) {
            when (degrees) {
                0 -> orientation = 0
                90 -> orientation = 3
                180 -> orientation = 2
                270 -> orientation = 1
            }
        }
    }

    /**
     * Does nothing for a null rect or an immutable bitmap, since Canvas needs a mutable one.
     */
    private fun drawRect2(bitmap: Bitmap, rect: Rect?) {
        if (rect == null) return
        if (!bitmap.isMutable) return
        val paint = Paint()
        // White fill and stroke covers the rect's area on the bitmap.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.WHITE
        val canvas = Canvas(bitmap)
        canvas.drawRect(rect, paint)
    }
}
