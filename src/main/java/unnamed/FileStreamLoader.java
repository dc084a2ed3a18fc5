/*
 * Bundles the codecs for loading a File from an InputStream. Each instance creates its own file
 * decoder and stream encoder in the constructor, while the encoder comes from ResourceEncoders and
 * the decoder is one shared instance. That shared decoder cannot decode, so callers must avoid it
 * or replace it with their own decoder.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileStreamLoader implements DataLoadProvider<InputStream, File> {
   public final ResourceDecoder<File, File> fileEncoder;
   public final StreamEncoder<InputStream> streamEncoder;

   @Override
   public ResourceEncoder<File> getFileResourceDecoder() {
      return ResourceEncoders.get();
   }

   @Override
   public ResourceDecoder<InputStream, File> getDecoder() {
      // Returns the same static decoder for every instance.
      return DEFAULT_DECODER;
   }

   @Override
   public ResourceDecoder<File, File> getFileEncoder() {
      return this.fileEncoder;
   }

   @Override
   public StreamEncoder<InputStream> getStreamEncoder() {
      return this.streamEncoder;
   }

   static {
      // Created once when the class is initialised, before any constructor runs.
      DEFAULT_DECODER = new UnsupportedDecoder(null);
   }

   private static class UnsupportedDecoder implements ResourceDecoder {
      @Override
      public Resource decode(Object t, int width, int height) throws IOException {
         // decodeStream always throws an Error, so decode never returns a resource.
         decodeStream((InputStream)t, width, height);
         throw null;
      }

      @Override
      public String getId() {
         return "";
      }

      public Resource<File> decodeStream(InputStream source, int width, int height) {
         // The message tells the caller to skip this decode through the SOURCE disk cache strategy
         // or to supply another ResourceDecoder.
         throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
      }

      public UnsupportedDecoder() {
      }

      public UnsupportedDecoder(AccessMarker marker) {
         this();
      }
   }
   
   public static final UnsupportedDecoder DEFAULT_DECODER;

   public FileStreamLoader() {

      this.fileEncoder = new FileDecoder();
      this.streamEncoder = new InputStreamEncoder();
   }
}
