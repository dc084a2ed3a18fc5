/*
 * Draws boundary and corner-tip overlays on a transparent TextureView. The public methods only
 * post Message objects to DrawQueue. Its handler creates a renderer lazily: it runs a
 * CreateRendererCallback on a locked canvas, then checks whether the renderer got set. While no
 * renderer exists, show and hide requests are re-posted every 50 ms. Once a renderer exists, a
 * self-reposting draw message keeps BoundaryDrawer repainting. drawLock orders canvas drawing
 * against surface destruction, and a stop message clears the renderer and quits the queue.
 */
package com.mitavik.mobile.uicomponents.internal.ui.boundary

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.os.Message
import android.util.AttributeSet
import android.view.TextureView
import java.util.concurrent.locks.ReentrantLock
import unnamed.AsyncQueue
import unnamed.BoundaryData
import unnamed.BoundaryDrawer
import unnamed.CameraLog
import unnamed.CornersTipRenderer
import unnamed.CornersTipSettings
import unnamed.CreateRendererCallback

internal class BoundaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    private val drawLock = ReentrantLock()
    private val drawQueue = DrawQueue()

    /**
     * Posts a hide-all request, which calls renderer.hide() once a renderer exists.
     */
    fun showBoundary() {
        CameraLog.log(TAG, "showBoundary")
        drawQueue.requestHideAll()
    }

    fun showCornersTip() {
        CameraLog.log(TAG, "showCornersTip")
        drawQueue.requestCornersTip()
    }

    fun stopAnimation() {
        CameraLog.log(TAG, "stopAnimation")
        drawQueue.requestStop()
    }

    override fun onDetachedFromWindow() {
        CameraLog.log(TAG, "onDetachedFromWindow")
        // Stopping here quits the draw queue when the view leaves its window.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    interface DrawCallback {

        fun draw(canvas: Canvas)
    }

    fun showBoundaryData(boundaryData: BoundaryData) {
        CameraLog.log(TAG, "showBoundary")
        drawQueue.requestShowBoundary(boundaryData)
    }

    fun updateSettings(settings: CornersTipSettings) {
        CameraLog.log(TAG, "updateSettings")
        drawQueue.requestUpdateSettings(settings)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        CameraLog.log(TAG, "onSurfaceTextureAvailable")
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        CameraLog.log(TAG, "onSurfaceTextureSizeChanged")
        // The renderer is rebuilt on the queue for the new size.
        drawQueue.requestSizeChanged()
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        CameraLog.log(TAG, "onSurfaceTextureDestroyed")
        // Taking and releasing the lock makes this callback wait for any lockAndDraw in progress.
        // Returning true lets the TextureView release the SurfaceTexture itself.
        try {
            drawLock.lock()
            CameraLog.log(TAG, "onSurfaceTextureDestroyed: inside lock")
        } finally {
            drawLock.unlock()
        }
        return true
    }

    inner class DrawQueue : AsyncQueue("AsyncDrawQueue") {

        /**
         * Null until the CreateRendererCallback run by ensureRenderer sets it, and reset to null
         * on a size change or stop.
         */
        @Volatile
        var renderer: CornersTipRenderer? = null

        /**
         * Stored even while no renderer exists; setSettings is only called on a renderer that is
         * already there.
         */
        @Volatile
        var settings : CornersTipSettings = CornersTipSettings()

        /**
         * Gives callbacks that receive this queue access to the view's context.
         */
        val viewContext: Context
            get() = context

        /**
         * Dispatches on message.what; an unknown code throws IllegalStateException.
         */
        override fun handleMessage(message: Message) {
            when (message.what) {
                DRAW_MESSAGE -> onDraw()
                SHOW_CORNERS_TIP_MESSAGE -> onShowCornersTip()
                SHOW_BOUNDARY_MESSAGE -> onShowBoundary(message)
                STOP_MESSAGE -> onStop()
                SIZE_CHANGED_MESSAGE -> onSizeChanged()
                UPDATE_SETTINGS -> onUpdateSettings(message)
                HIDE_ALL_MESSAGE -> onHideAll()
                else -> throw IllegalStateException("Unknown message type")
            }
        }

        fun requestHideAll() {
            sendMessage(createHideAllMessage())
        }

        fun requestCornersTip() {
            sendMessage(createCornersTipMessage())
        }

        fun requestShowBoundary(boundaryData: BoundaryData) {
            sendMessage(createShowBoundaryMessage(boundaryData))
        }

        fun requestUpdateSettings(settings: CornersTipSettings) {
            sendMessage(createUpdateSettingsMessage(settings))
        }

        fun requestStop() {
            sendMessage(createStopMessage())
        }

        fun requestSizeChanged() {
            sendMessage(createSizeChangedMessage())
        }

        private fun onHideAll() {
            CameraLog.log(TAG, "onHideAllMessage")
            ensureRenderer()
            // When no renderer could be created yet, for example because no canvas was available,
            // the request is re-posted after 50 ms.
            renderer?.hide() ?: run {
                sendMessageDelayed(createHideAllMessage(), 50)
            }
        }

        private fun onStop() {
            finish()
        }

        private fun onSizeChanged() {
            CameraLog.log(TAG, "onSurfaceSizeChanged")
            // There is nothing to rebuild before a renderer exists. Otherwise pending draw
            // messages (what 0) are removed, so the old draw loop stops before the renderer is
            // recreated. If creation fails, a delayed hide-all keeps retrying it.
            if (renderer == null) return 
            removeMessages(0)
            renderer = null
            ensureRenderer()
            renderer ?: run {
                sendMessageDelayed(createHideAllMessage(), 50)
            }
        }

        private fun onShowBoundary(message: Message) {
            CameraLog.log(TAG, "onShowBoundaryMessage")
            ensureRenderer()
            val boundaryData = message.obj as BoundaryData
            renderer?.setBoundary(boundaryData) ?: run {
                sendMessageDelayed(createShowBoundaryMessage(boundaryData), 50)
            }
        }

        private fun onUpdateSettings(message: Message) {
            CameraLog.log(TAG, "onUpdateSettings");
            settings = message.obj as CornersTipSettings
            // This is not retried: without a renderer the settings are only stored.
            renderer?.setSettings(settings)
        }

        private fun onShowCornersTip() {
            CameraLog.log(TAG, "onShowCornersTipMessage")
            ensureRenderer()
            renderer?.show() ?: run {
                sendMessageDelayed(createCornersTipMessage(), 50)
            }
        }

        private fun ensureRenderer() {
            if (renderer == null) {
                lockAndDraw(CreateRendererCallback(this))
                renderer ?: return
                // Starts the draw loop exactly once, right after a renderer first appears.
                sendMessage(createDrawMessage())
            }
        }

        private fun onDraw() {
            CameraLog.log(TAG, "onDrawMessage")
            // Re-posts itself before drawing, so repainting repeats until the queue quits or
            // onSizeChanged removes pending draws.
            sendMessage(createDrawMessage())
            lockAndDraw(BoundaryDrawer(this))
        }

        @SuppressLint("WrongThread")
        private fun lockAndDraw(callback: DrawCallback) {
            var cachedCanvas: Canvas? = null
            try {
                drawLock.lock()
                // lockCanvas returns null while the surface is unavailable; in that case the
                // callback is skipped.
                cachedCanvas = lockCanvas()
                cachedCanvas?.let {
                    callback.draw(it)
                }
            } finally {
                // The canvas is posted before drawLock is released, so onSurfaceTextureDestroyed
                // cannot run in the middle of a frame.
                cachedCanvas?.let {
                    unlockCanvasAndPost(it)
                }
                drawLock.unlock()
            }
        }

        private fun finish() {
            CameraLog.log(TAG, "finish")
            renderer = null
            quit()
        }

        private fun createDrawMessage(): Message {
            // Message.obtain takes a Message from the platform's shared pool instead of allocating
            // a new one.
            val message = Message.obtain()
            message.what = DRAW_MESSAGE
            return message
        }

        private fun createShowBoundaryMessage(boundaryData: BoundaryData): Message {
            val message = Message.obtain()
            message.what = SHOW_BOUNDARY_MESSAGE
            message.obj = boundaryData
            return message
        }

        private fun createUpdateSettingsMessage(settings: CornersTipSettings): Message {
            val message = Message.obtain()
            message.what = UPDATE_SETTINGS
            message.obj = settings
            return message
        }

        private fun createCornersTipMessage(): Message {
            val message = Message.obtain()
            message.what = SHOW_CORNERS_TIP_MESSAGE
            return message
        }

        private fun createSizeChangedMessage(): Message {
            val message = Message.obtain()
            message.what = SIZE_CHANGED_MESSAGE
            return message
        }

        private fun createStopMessage(): Message {
            val message = Message.obtain()
            message.what = STOP_MESSAGE
            return message
        }

        private fun createHideAllMessage(): Message{
            val message = Message.obtain()
            message.what = HIDE_ALL_MESSAGE
            return message
        }
    }

    companion object {

        private const val TAG = "BoundaryView"

        /**
         * These are the codes for Message.what. DRAW_MESSAGE must stay 0, because onSizeChanged
         * removes messages by that literal value.
         */
        private const val DRAW_MESSAGE = 0

        private const val SHOW_CORNERS_TIP_MESSAGE = 1

        private const val SHOW_BOUNDARY_MESSAGE = 2

        private const val STOP_MESSAGE = 3

        private const val SIZE_CHANGED_MESSAGE = 4

        private const val UPDATE_SETTINGS = 5

        private const val HIDE_ALL_MESSAGE = 6
    }

    init {
        surfaceTextureListener = this
        // Non-opaque, so content beneath shows through wherever nothing is drawn.
        isOpaque = false
    }

}
