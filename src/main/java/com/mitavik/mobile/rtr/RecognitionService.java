/*
 * Runs real-time recognition over camera frames on a pool of worker threads that subclasses supply
 * through doCreateWorker. start checks the frame size and orientation, stops any earlier run, and
 * sizes the worker array, the shared pool of free buffers and the barrier to the same count. Each
 * worker registers its own NV21 buffer and a one-slot queue in queuesMap, then repeatedly puts the
 * buffer back in the pool and blocks on its queue. submitFrame or submitRequestedFrame fills a
 * pooled buffer and wakes its owner. stop interrupts and joins every worker under externalLock,
 * and invalidate counts settings changes for subclasses under the lock on this.
 */
package com.mitavik.mobile.rtr;

import android.content.Context;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.util.Log;

import com.mitavik.mobile.ocr4.BadLicenseException;
import com.mitavik.mobile.ocr4.FrameMergerResult;
import com.mitavik.mobile.ocr4.IRecognitionLanguage;
import com.mitavik.mobile.ocr4.ImageLoadingFailedException;
import com.mitavik.mobile.ocr4.NV21Image;
import com.mitavik.mobile.ocr4.RecognitionConfiguration;
import com.mitavik.mobile.ocr4.RecognitionLanguage;
import com.mitavik.mobile.ocr4.RecognitionManager;
import com.mitavik.mobile.ocr4.layout.MocrCharacter;
import com.mitavik.mobile.ocr4.layout.MocrImageRegion;
import com.mitavik.mobile.ocr4.layout.MocrPrebuiltLayoutInfo;
import com.mitavik.mobile.ocr4.layout.MocrTextAreaOnPhoto;
import com.mitavik.mobile.ocr4.layout.MocrTextAreasOnPhoto;
import com.mitavik.mobile.ocr4.layout.MocrTextLine;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;

import unnamed.ContextColors;

/** Базовая реализация |IRecognitionService| с набором рабочих потоков.
 */
public abstract class RecognitionService implements IRecognitionService, IRecognitionService.ExtendedSettings {
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so posted errors and
     * reposted stops run there; setDebugLog(null) installs a no-op log so debugLog is never null.
     */
    public RecognitionService(Context context, EngineImpl engine, Callback callback) {
        this.context      = context;
        this.engine       = engine;
        this.handler      = new Handler();
        this.callback     = callback;
        this.setDebugLog(null);
    }

    /**
     * Pool of worker buffers that are free to receive a frame, with capacity equal to the worker
     * count so every worker's buffer fits.
     */
    public ArrayBlockingQueue<ByteBuffer> buffers;

    public CyclicBarrier waitAllWorkersBarrier;

    /**
     * Maps each worker's buffer array to that worker's queue; byte[] keys use identity equality,
     * so only the very same array instance finds its queue.
     */
    public ConcurrentHashMap<byte[], BlockingQueue<byte[]>> queuesMap = new ConcurrentHashMap<>();

    /**
     * Reset to null by doBeforeStart on every start.
     */
    public String prevImageId;

    public Context context;
    public EngineImpl engine;
    public Handler handler;
    public Callback callback;
    public DebugLog debugLog;
    /**
     * Zero means start uses the number of available processors.
     */
    public int numberOfThreads = 0;
    public int width, height, orientation;
    public Rect areaOfInterest;
    /**
     * Incremented on every invalidate while workers exist.
     */
    public int invalidateCounter = 0;

    public int findTextExtendedOptions = 0;

    /**
     * A true value sets the option bit and a false value clears it; for example, options 0b10110
     * with option 16 and false becomes 0b00110, and any non-Boolean value throws.
     */
    private void setFindTextExtendedOptionFlag(Object value, int option) {
        if (!(value instanceof Boolean))
            throw new IllegalArgumentException("Expected Boolean value");
        if (((Boolean)value).booleanValue())
            findTextExtendedOptions |= option;
        else if ((findTextExtendedOptions & option) != 0)
            findTextExtendedOptions ^= option;
    }

    public static final int MAX_SIZE = 32512;

    /**
     * Serializes start and stop against each other; stop takes it again inside start, which is
     * allowed because Java monitors are reentrant.
     */
    public Object externalLock= new Object(); //external lock to simplify synch
    public Worker[] workers;
    /**
     * Reset to 0 by both start and stop.
     */
    public int frameId = 0;
    /**
     * Called by submitFrame with the three YUV_420_888 planes and a luma size of width*height,
     * writing into a buffer pulled from the pool.
     */
    private native void nativeFillBufferFromYUV(ByteBuffer output, ByteBuffer y, ByteBuffer u, ByteBuffer v, int ySize);

    /** Сохранить аргумент функции |setAreaOfInterest| в поле |areaOfInterest|, проверив его предварительно. */
    public void copyAreaOfInterest(Rect areaOfInterest, int width, int height, int orientation) {
        if (areaOfInterest != null) {
            // At 90 or 270 degrees the rectangle is given in rotated coordinates; for example, a
            // 1280x720 frame at 90 checks the rect against 720 wide by 1280 tall. The check relies
            // on orientation already being normalized to 0..359.
            if (orientation % 180 == 90) {
                int t = width; width = height; height = t;
            }
            // The rect must be non-empty and lie within [0,width]x[0,height]; right and bottom may
            // equal the bound.
            if (!( areaOfInterest.left >= 0 && areaOfInterest.left < areaOfInterest.right && areaOfInterest.right <= width && areaOfInterest.top >= 0 && areaOfInterest.top < areaOfInterest.bottom && areaOfInterest.bottom <= height)) {
                throw new IllegalArgumentException("Illegal area of interest");
            }
            // Stores a copy so later changes to the caller's Rect do not alter the stored area.
            this.areaOfInterest = new Rect(areaOfInterest);
        } else {
            this.areaOfInterest = null;
        }
    }

    /** Создать и настроить объект RecognitionManager.
     * @param recognitionLanguages Языки распознавания (используются, если пользовательские языки не заданы).
     * @param customPatternsName Имя набора пользовательских языков (если |null|, то |customPatterns| должен тоже быть |null|).
     * @param customPatterns Пользовательские языки (если |null|, то |customPatternsName| должен тоже быть |null|).
     * @param allowVerticalText True, если разрешён вертикальный текст.
     * @param verticalEuropeanRotation Поворот вертикального европейского текста.
     * @param findTextExtendedOptions Дополнительные флаги поиска текста.
     * @param textOnly True, если разрешение изображения и типы штрихкодов нужно сбросить.
     * */
    public RecognitionManager createRecognitionManager(Set<RecognitionLanguage> recognitionLanguages,
                                                          String customPatternsName,
                                                          Collection<IRecognitionLanguage> customPatterns,
                                                          boolean allowVerticalText,
                                                          int verticalEuropeanRotation,
                                                          int findTextExtendedOptions,
                                                          boolean textOnly)
            throws BadLicenseException, RuntimeException {
        RecognitionConfiguration config = new RecognitionConfiguration();

        // Custom patterns need both a name and a collection, and either one alone throws.
        if (customPatterns != null || customPatternsName != null) {
            if (customPatterns == null || customPatternsName == null) {
                throw new IllegalArgumentException("Arguments 'userLanguages' and 'userPatternsName' must be both null or both not null");
            }
            // With custom patterns in use, the built-in language set is left empty and the
            // recognitionLanguages argument is ignored.
            config.setRecognitionLanguages(new HashSet<RecognitionLanguage>());
            config.setUserRecognitionLanguages(customPatternsName, customPatterns);
        } else {
            config.setRecognitionLanguages(recognitionLanguages);
        }

        // Text-only mode sets image resolution and barcode types to zero.
        if (textOnly) {
            config.setImageResolution(0);
            config.setBarcodeTypes(0);
        }

        config.setFindMultipleAreasMode(RecognitionConfiguration.FindMultipleAreasMode.FMA_All);
        config.setProhibitVerticalText(!allowVerticalText);
        config.setVerticalEuropeanRotation(verticalEuropeanRotation);
        config.setFindTextExtendedOptions(findTextExtendedOptions);
        // A non-null area of interest becomes the single custom search region.
        if (areaOfInterest != null) {
            ArrayList<android.graphics.Rect> regionRects = new ArrayList<>(1);
            regionRects.add(areaOfInterest);
            config.setFindTextCustomSearchRegion(new MocrImageRegion(regionRects));
        }

        RecognitionManager manager = getEngine().instance().getRecognitionManager(config);
        // A null manager from the engine is turned into an exception, so callers always get a
        // usable manager.
        if (manager == null) {
            throw new NullPointerException("Failed to create recognition manager");
        }
        // Each manager is limited to one recognizer thread.
        manager.setRecognizerThreadsCount(1);

        return manager;
    }

    public void doBeforeStart() {
        prevImageId = null;
    }

    public EngineImpl getEngine() {
        return engine;
    }

    @Override
    public int getProcessingThreadsCount() {
        return numberOfThreads;
    }

    public abstract Worker doCreateWorker(int index);

    public abstract void doInvalidate();

    public void doOnStop() {}

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //// IRecognitionService methods

    public void invalidate() {
        // Without running workers nothing would pick up the change, so the counter is left alone.
        if (workers != null) { //if thread is not running, so it will not get new settings anyway
            // Locks on this, not externalLock, so invalidate does not wait for a start or stop in
            // progress.
            synchronized (this) {
                ++invalidateCounter;
                doInvalidate();
            }
        }
    }

    @Override
    public void setAreaOfInterest(Rect areaOfInterest) {
        copyAreaOfInterest(areaOfInterest, this.width, this.height, this.orientation);
        invalidate();
    }

    @Override
    public void setDebugLog(DebugLog debugLog) {
        // A no-op log lets the rest of the class call debugLog without null checks.
        if (debugLog == null) {
            this.debugLog = new DebugLog() {

                @Override
                public void onBeginSeries() {}

                @Override
                public void onEndSeries() {}

                @Override
                public void onAttachDebugInfo(String imageId, String text) {}

                @Override
                public String onSaveImageBufferNV21(int width, int height, int orientation, android.graphics.Rect areaOfInterest, byte[] data, int length) {
                    // Returning null leaves each worker's currentImageId null when no real log is
                    // set.
                    return null;
                }
            };
        } else {
            this.debugLog = debugLog;
        }
    }

    @Override
    public ExtendedSettings getExtendedSettings() {
        return this;
    }

    @Override
    public void setProcessingThreadsCount(int threadsCount) {
        // Accepts 0..64; the value takes effect only at the next start.
        if (threadsCount < 0 || threadsCount > 64) {
            throw new IllegalArgumentException("EXPECTED threadsCount >= 0 AND threadsCount <= 64");
        }
        numberOfThreads = threadsCount;
    }

    /**
     * Запустить сервис.
     * @param width Ширина.
     * @param height Высота.
     * @param orientation Ориентация/поворот изображения.
     * @param areaOfInterest Область распознавания/анализа внутри изображений.
     * */
    @Override
    public void start(int width, int height, int orientation, android.graphics.Rect areaOfInterest) {
        if (width <= 0 || width > MAX_SIZE) {
            throw new IllegalArgumentException("Illegal width");
        }
        if (height <= 0 || height > MAX_SIZE) {
            throw new IllegalArgumentException("Illegal height");
        }
        if (orientation % 90 != 0) {
            throw new IllegalArgumentException("The orientation of the video frame should be a multiple of 90.");
        }
        // Folds any multiple of 90 into 0..359; for example, -90 gives (-90 + 360) % 360 = 270 and
        // 450 gives 90.
        orientation = ( orientation % 360 + 360) % 360;

        synchronized (externalLock) {
            // Ends any previous run before the new dimensions and buffers are set up.
            stop();
            if (   ContextColors.checkPermission(context, android.Manifest.permission.INTERNET) == -1
                    ) {
                // report the missing permission; the workers are started anyway
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new SecurityException("MITAVIK RTR SDK requires INTERNET permission with the current license. See documentation for details"));
                    }
                });
            }
            copyAreaOfInterest(areaOfInterest, width, height, orientation);
            this.width = width;
            this.height = height;
            this.orientation = orientation;
            doBeforeStart();
            debugLog.onBeginSeries();
            // Cleared before workers are created, because each worker registers its buffer from
            // its own thread once it runs.
            queuesMap.clear();
            frameId = 0;
            // Zero threads means one worker per available processor.
            workers = new Worker[numberOfThreads > 0 ? numberOfThreads : Runtime.getRuntime().availableProcessors()];
            buffers = new ArrayBlockingQueue<>(workers.length);
            // Has as many parties as there are workers, so it trips only once every worker has
            // reached it.
            waitAllWorkersBarrier = new CyclicBarrier(workers.length);
            for (int i = 0; i < workers.length; i++) {
                workers[i] = doCreateWorker(i);
            }
        }
    }

    /**
     * Остановить сервис.
     * */
    @Override
    public void stop() {
        // Takes a snapshot so the field can change under a concurrent stop without affecting this
        // check.
        final Worker[] currentWorkers = this.workers;
        if (currentWorkers != null) {
            // Make sure we are not inside any of recognition callbacks and won't wait for ourself
            // If called from a worker thread, repost the stop to the handler and return
            for (Worker worker : currentWorkers) {
                // A worker thread calling stop would join itself and wait forever, so the stop is
                // handed to the handler thread instead.
                if (worker.isCurrentThread()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stop();
                        }
                    });
                    return;
                }
            }
        }

        synchronized (externalLock) {
            if (workers != null) {
                for (Worker worker : workers) {
                    // Every worker is interrupted first so they all wind down in parallel, and
                    // only then is each one joined.
                    worker.interrupt();
                }
                for (Worker worker : workers) {
                    try {
                        worker.join();
                    } catch (InterruptedException e) {
                    }
                }
                // Runs after the joins, so it drops anything still pending that workers posted
                // before ending, such as an error caused by the interrupt, and any queued stop.
                handler.removeCallbacksAndMessages(null);
                doOnStop();
                // Clearing the map makes later submitRequestedFrame calls with old arrays log a
                // warning, and null workers makes submitFrame ignore frames.
                queuesMap.clear();
                workers = null;
                debugLog.onEndSeries();
            }
            frameId = 0;
        }
    }

    /**
     * Передать изображение RTR.
     * @param image Изображение для обработки.
     * */
    @Override
    public void submitFrame(final Image image) {
        final Worker[] theWorkers = this.workers;
        if (theWorkers != null) {
            // The format error goes to the callback directly on the calling thread, not through
            // the handler.
            if (image.getFormat() != android.graphics.ImageFormat.YUV_420_888) {
                callback.onError(new IllegalArgumentException("Only YUV420_888 image is supported"));
                return;
            }
            // poll does not block; if no worker is currently waiting for a frame, the frame is
            // dropped.
            ByteBuffer buffer = buffers.poll();
            if (buffer != null) {
                nativeFillBufferFromYUV(buffer,
                        image.getPlanes()[0].getBuffer(),
                        image.getPlanes()[1].getBuffer(),
                        image.getPlanes()[2].getBuffer(),
                        image.getWidth() * image.getHeight()
                );
                // Looks up the owner by the buffer's array instance and wakes that worker; offer
                // on the one-slot queue never blocks.
                BlockingQueue<byte[]> ownerQueue = queuesMap.get(buffer.array());
                if (ownerQueue != null) {
                    ownerQueue.offer(buffer.array());
                }
            }
        }
    }

    @Override
    public void submitRequestedFrame(final byte[] data) {
        final Worker[] theWorkers = this.workers;
        if (theWorkers != null) {
            // Only an array handed out through onRequestLatestFrame maps to a queue; any other
            // array is only logged.
            BlockingQueue<byte[]> currentQueue = queuesMap.get(data);
            if (currentQueue != null) {
                currentQueue.offer(data);
            } else {
                Log.w("RecognitionService", "You must fill in and pass to the 'submitRequestedFrame' the same buffer, which was provided in the 'onRequestLatestFrame' call");
            }
        }
    }

    @Override
    public void setNamedProperty(String name, Object value) {
        if (name == null) {
            throw new IllegalArgumentException("Argument 'name' is null");
        }
        switch (name) {
            case "DisableHighResolutionImagesDownsampling":
                // Turns flag 16 in findTextExtendedOptions on or off; any other name throws.
                setFindTextExtendedOptionFlag(value, 16);
                break;
            default:
                throw new IllegalArgumentException("Unknown property name");
        }
    }

    /**
     * Each worker owns one thread, one image buffer and a one-slot queue that signals when the
     * buffer holds a new frame.
     */
    protected abstract class Worker implements Runnable {

        public final int index;
        public final Thread thread;
        public String currentImageId;
        public ByteBuffer buffer;
        public BlockingQueue<byte[]> queue = new ArrayBlockingQueue<>(1);

        public Worker(int index) {
            this.index = index;
            // The thread starts as soon as the base constructor runs.
            this.thread = new Thread(this);
            thread.start();
        }

        /**
         * Keeps the latest recognition warning and, on each progress call, returns the worker
         * thread's interrupt status, which passes a stop into the running recognition.
         */
        class RecognitionCallback implements RecognitionManager.RecognitionCallback {
            public RecognitionManager.RecognitionWarning Warning;

            @Override
            public boolean onRecognitionProgress(int byteCount, RecognitionManager.RecognitionWarning warning) {
                Warning = warning;
                return thread.isInterrupted();
            }

            @Override
            public void onRotationTypeDetected(RecognitionManager.RotationType rotationType) {
            }

            @Override
            public void onPrebuiltWordsInfoReady(MocrPrebuiltLayoutInfo prebuiltLayoutInfo) {
            }
        }

        public abstract void doWork() throws Exception;

        public boolean isInterrupted() {
            return thread.isInterrupted();
        }

        public void interrupt() {
            thread.interrupt();
        }

        public void join() throws InterruptedException {
            thread.join();
        }

        public boolean isCurrentThread() {
            return thread == Thread.currentThread();
        }

        public void checkIsInterrupted() throws InterruptedException {
            if (isInterrupted()) {
                throw new InterruptedException();
            }
        }

        public void sleep(long millis) throws InterruptedException {
            Thread.sleep(millis);
        }

        public ByteBuffer allocateNewImageBuffer(int width, int height) {
            // Full-size luma plane plus interleaved chroma at half resolution, rounded up; for
            // example, 640x480 gives 307200 + 320*2*240 = 460800 bytes, and 641x481 gives 308321 +
            // 321*2*241 = 463043.
            return ByteBuffer.allocateDirect(width * height + ((width + 1) / 2) * 2 * ((height + 1) / 2));
        }

        /**
         * Adds each character's code and its four rect coordinates, wrapping on int overflow and
         * ignoring order; for example, 'A' (65) at (10,20,30,40) adds 165. Null areas give "0".
         */
        private String checkSum(MocrTextAreasOnPhoto textAreas) {
            int result = 0;
            if (textAreas != null) {
                for (MocrTextAreaOnPhoto textArea : textAreas.getTextAreas()) {
                    for (MocrTextLine textLine : textArea.getTextLines()) {
                        for (MocrCharacter c : textLine.getCharacters()) {
                            android.graphics.Rect r = c.getRect();
                            result += 0 + c.getUnicode() + r.left + r.top + r.right + r.bottom;
                        }
                    }
                }
            }
            return Integer.toString(result);
        }

        public void attachDebugInfo(
                boolean searchSmallText,
                MocrTextAreasOnPhoto recognizedTextAreas,
                String mergedAfter,
                FrameMergerResult.MergeConfidenceStatus mergedStatus,
                MocrTextAreasOnPhoto mergedTextAreas
        ) {
            StringBuilder builder = new StringBuilder();

            if (searchSmallText) builder.append("SEARCH_SMALL_TEXT\r\n");

            if (recognizedTextAreas != null) builder.append(String.format("RECOGNIZED_CHECKSUM %s\r\n" , checkSum(recognizedTextAreas)));
            // A null mergedAfter writes MERGED_AFTER NULL, while an empty string writes nothing.
            if (mergedAfter == null) builder.append("MERGED_AFTER NULL\r\n");
            else if (mergedAfter.length() > 0) builder.append(String.format("MERGED_AFTER %s\r\n", mergedAfter));
            if (mergedStatus != null) builder.append("MERGED_STATUS ").append(mergedStatus.name()).append("\r\n");
            if (mergedTextAreas != null) builder.append(String.format("MERGED_CHECKSUM %s\r\n", checkSum(mergedTextAreas)));

            String debugText = builder.toString();
            // The debug log is called only when at least one line was built.
            if (debugText.length() > 0) {
                debugLog.onAttachDebugInfo(currentImageId, debugText);
            }
        }

        public void postOnError(final Exception exception) {
            if (callback != null) {
                // Posting runs the error callback on the handler thread instead of the worker
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(exception);
                    }
                });
            }
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            buffer = allocateNewImageBuffer(width, height);
            // Registration has to come before doWork, because getNextBuffer finds the worker's
            // queue through this map entry.
            queuesMap.put(buffer.array(), queue);
            try {
                doWork();
            } catch (Exception e) {
                // Any exception from doWork, including an InterruptedException raised by stop, is
                // passed to the error callback.
                postOnError(e);
            }


        }

        public ByteBuffer getNextBuffer(boolean requestLatestFrame) throws InterruptedException {
            BlockingQueue<byte[]> myQueue = queuesMap.get(buffer.array());
            // After stop clears the map the lookup fails, and the worker is ended as if
            // interrupted.
            if (myQueue == null) throw new InterruptedException();
            // Asks the client for a frame only when none is already waiting; the client must fill
            // this exact array and pass it to submitRequestedFrame.
            if (requestLatestFrame && myQueue.isEmpty()) {
                callback.onRequestLatestFrame(buffer.array());
            }
            // The buffer becomes free for submitFrame before the worker blocks on take until
            // either path signals the queue.
            buffers.offer(buffer);
            myQueue.take();
            return buffer;
        }

        public NV21Image getNextImage()
                throws InterruptedException, ImageLoadingFailedException
        {
            ByteBuffer buffer = getNextBuffer(true);
            // Reports the frame to the debug log, whose returned id becomes currentImageId for
            // later attachDebugInfo calls.
            saveImageBufferNV21(width, height, orientation, areaOfInterest, buffer);
            return new NV21Image(buffer, width, height, orientation);
        }

        public void saveImageBufferNV21(int width, int height, int orientation, Rect areaOfInterest, ByteBuffer buffer) {
            currentImageId = debugLog.onSaveImageBufferNV21(
                    width,
                    height,
                    orientation,
                    areaOfInterest,
                    buffer.array(),
                    buffer.capacity()
            );
        }

    }
}
