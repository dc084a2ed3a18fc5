/*
 * Moves capture work between the main thread and a background HandlerThread by wrapping each
 * request in a Message and routing it to the matching callback on the right looper. Start, stop
 * and picture processing are posted to the background handler, while capture events and
 * processed-picture results are posted to the main handler. init must be called before any
 * request, and release makes every later request a silent no-op.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

/**
 * Passes capture work to a background thread and its results back to the main thread.
 */
class ImageCaptureDispatcher(
        private val startOnBackground: (ImageCaptureInfo) -> Unit,
        private val stopOnBackground: () -> Unit,
        private val processCaptureEventOnMain: (ImageCaptureEvent) -> Unit,
        private val processTakenPictureOnBackground: (Bitmap) -> Unit,
        private val onTakenPictureProcessedOnMain: (Bitmap, Array<Point>?) -> Unit
) {
    /**
     * Both handlers are null before init and after release; the safe calls in each request method
     * then drop the message.
     */
    private var mainHandler: Handler? = null
    private var backgroundHandler: Handler? = null

    /**
     * The HandlerThread must already be started, because its looper is read here to bind the
     * background handler.
     */
    fun init(handlerThread: HandlerThread) {
        mainHandler = Handler(Looper.getMainLooper(), ::handleMainMessage)
        backgroundHandler = Handler(handlerThread.looper, ::handleBackgroundMessage)
    }

    fun release() {
        mainHandler = null
        backgroundHandler = null
    }

    fun requestStart(info: ImageCaptureInfo) {
        // The message is taken from the shared pool, and its obj is cast back to ImageCaptureInfo
        // in handleBackgroundMessage.
        val message = Message.obtain().apply {
            what = BACKGROUND_HANDLER_START_CAPTURING_WHAT
            obj = info
        }
        backgroundHandler?.sendMessage(message)
    }

    fun requestStop() {
        backgroundHandler?.sendEmptyMessage(BACKGROUND_HANDLER_STOP_CAPTURING_WHAT)
    }

    fun onTakenPictureProcessed(bitmap: Bitmap, points: Array<Point>?) {
        val message = Message.obtain().apply {
            what = MAIN_HANDLER_RECOGNITION_RESULT
            // A Message carries a single obj, so the bitmap and points are packed into a Pair and
            // destructured again in handleMainMessage.
            obj = Pair(bitmap, points)
        }
        mainHandler?.sendMessage(message)
    }

    fun processTakenPicture(bitmap: Bitmap) {
        val message = Message.obtain().apply {
            what = BACKGROUND_HANDLER_PROCESS_RECOGNITION
            obj = bitmap
        }
        backgroundHandler?.sendMessage(message)
    }

    fun processEvent(event: ImageCaptureEvent) {
        val message = Message.obtain().apply {
            what = MAIN_HANDLER_CAPTURE_EVENT
            obj = event
        }
        mainHandler?.sendMessage(message)
    }

    /**
     * Runs on the HandlerThread's looper and accepts only the three background codes; a
     * main-handler code reaching here throws. Returning true marks the message as consumed, so
     * Handler.handleMessage is not called afterwards.
     */
    private fun handleBackgroundMessage(message: Message): Boolean {
        when (message.what) {
            BACKGROUND_HANDLER_START_CAPTURING_WHAT -> {
                startOnBackground(message.obj as ImageCaptureInfo)
            }
            BACKGROUND_HANDLER_STOP_CAPTURING_WHAT -> {
                stopOnBackground()
            }
            BACKGROUND_HANDLER_PROCESS_RECOGNITION -> {
                processTakenPictureOnBackground(message.obj as Bitmap)
            }
            else -> {
                throw IllegalStateException("Unknown background handler what")
            }
        }
        return true
    }

    /**
     * The cast to Pair<Bitmap, Array<Point>?> cannot be checked because generic types are erased
     * at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleMainMessage(message: Message): Boolean {
        when (message.what) {
            MAIN_HANDLER_CAPTURE_EVENT -> {
                processCaptureEventOnMain(message.obj as ImageCaptureEvent)
            }
            MAIN_HANDLER_RECOGNITION_RESULT -> {
                (message.obj as Pair<Bitmap, Array<Point>?>).let { (bitmap, points) ->
                    onTakenPictureProcessedOnMain(bitmap, points)
                }
            }
            else -> {
                throw IllegalStateException("Unknown main handler what")
            }
        }
        return true
    }

    /**
     * Both handlers share this single set of what codes, each one distinct, so a message sent to
     * the wrong handler falls into that handler's else branch.
     */
    private companion object {
        const val BACKGROUND_HANDLER_START_CAPTURING_WHAT = 0
        const val BACKGROUND_HANDLER_STOP_CAPTURING_WHAT = 1
        const val MAIN_HANDLER_CAPTURE_EVENT = 2
        const val BACKGROUND_HANDLER_PROCESS_RECOGNITION = 3
        const val MAIN_HANDLER_RECOGNITION_RESULT = 4
    }
}
