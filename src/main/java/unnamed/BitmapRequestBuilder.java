/*
 * A bitmap-specific request builder layered on GenericRequestBuilder. It keeps a bitmap pool, a
 * decode format, a downsampler and two decoders: one reads input streams and the other reads file
 * descriptors. do__11 and do__12 rebuild these decoders, combine them into an
 * ImageStreamFileDecoder and hand that to the parent. The overrides that pass a call to the parent
 * return this, so chained calls keep the bitmap builder type. The constructor only stores its
 * decoders, so the parent gets a decoder from this class only after do__11 or do__12 runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import java.io.InputStream;

public class BitmapRequestBuilder<ModelType, TranscodeType> extends GenericRequestBuilder<ModelType, ImageStreamSource, Bitmap, TranscodeType> implements BitmapOptions {
    public final BitmapPool bitmapPool;
    /**
     * Starts at AT_LEAST. do__11 replaces it, and do__12 reuses whatever value is current when it
     * builds its stream decoders.
     */
    public Downsampler downsampler = Downsampler.AT_LEAST;
    public DecodeFormat decodeFormat;
    public ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;
    public ResourceDecoder<InputStream, Bitmap> streamDecoder;

    public BitmapRequestBuilder(LoadProvider<ModelType, ImageStreamSource, Bitmap, TranscodeType> loadProvider, Class<TranscodeType> transcodeClass, GenericRequestBuilder<ModelType, ?, ?, ?> other) {
        super(loadProvider, transcodeClass, other);
        // The pool and format are read from the copied builder's glide object before any decoder
        // is built, because both decoders below are constructed with them.
        this.bitmapPool = other.glide.getBitmapPool();
        this.decodeFormat = other.glide.getMemoryCalculator();
        // These two decoders are stored only in fields; nothing here passes them to super.decoder.
        this.streamDecoder = new StreamBitmapDecoder(this.bitmapPool, this.decodeFormat);
        this.fileDescriptorDecoder = new FileDescriptorBitmapDecoder(this.bitmapPool, this.decodeFormat);
    }

    // Switches the stream decoder to the downsampler kept in Downsampler.e.
    public BitmapRequestBuilder<ModelType, TranscodeType> d() {
        return do__11(Downsampler.AT_MOST);
    }

    /**
     * Applies the transformation that the glide object returns from getByteArrayPool, passing it
     * through do__13.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> e() {
        return do__13(this.glide.getByteArrayPool());
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> f() {
        return do__13(this.glide.getDiskCache());
    }

    /**
     * Delegates to f, so fit-center applies the transformation that glide's getDiskCache returns.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> fitCenter() {
        return f();
    }

    @Override
    public Target<TranscodeType> into(ImageView view) {
        return super.into(view);
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> decoder(ResourceDecoder<ImageStreamSource, Bitmap> decoder) {
        super.decoder(decoder);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> skipMemoryCache(boolean skip) {
        super.skipMemoryCache(skip);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> transform(Transformer<Bitmap>... transformation) {
        super.transform(transformation);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> a(int resourceId) {
        super.a(resourceId);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> do__4(Priority option) {
        super.do__4(option);
        return this;
    }

    // Rebuilds the stream decoder around the given downsampler.
    public final BitmapRequestBuilder<ModelType, TranscodeType> do__11(Downsampler downsampler) {
        this.downsampler = downsampler;
        // Only the stream decoder is rebuilt; the existing file descriptor decoder is reused in
        // the combined decoder given to the parent.
        this.streamDecoder = new StreamBitmapDecoder(downsampler, this.bitmapPool, this.decodeFormat);
        super.decoder(new ImageStreamFileDecoder(this.streamDecoder, this.fileDescriptorDecoder));
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> clone() {
        // Returns the parent's clone cast back to this type, so the copy keeps the bitmap-specific
        // chaining methods.
        return (BitmapRequestBuilder) super.clone();
    }

    // Rebuilds all decoders, the cache decoder included, for the given decode format.
    public BitmapRequestBuilder<ModelType, TranscodeType> do__12(DecodeFormat decodeFormat) {
        this.decodeFormat = decodeFormat;
        this.streamDecoder = new StreamBitmapDecoder(this.downsampler, this.bitmapPool, decodeFormat);
        // Unlike the constructor's version, this file descriptor decoder is built around a new
        // VideoBitmapDecoder.
        this.fileDescriptorDecoder = new FileDescriptorBitmapDecoder(new VideoBitmapDecoder(), this.bitmapPool, decodeFormat);
        // The cache decoder wraps its own stream decoder, so cached files are decoded with the
        // same downsampler and format as fresh streams.
        super
                .cacheDecoder(new FileToStreamDecoder<>(new StreamBitmapDecoder(this.downsampler, this.bitmapPool, decodeFormat)));
        super.decoder(new ImageStreamFileDecoder(this.streamDecoder, this.fileDescriptorDecoder));
        return this;
    }

    @Override
    public void a() {
        e();
    }

    @Override
    public void b() {
        f();
    }

    /**
     * Passes the transformations to the parent's transform unchanged; an empty varargs array is
     * passed on as it is.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> do__13(BitmapTransformation... transformation) {
        super.transform(transformation);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> do__7(xda value) {
        super.do__7(value);
        return this;
    }
}
