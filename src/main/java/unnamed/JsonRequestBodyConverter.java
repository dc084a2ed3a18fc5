/*
 * Serializes a value into a JSON request body. The type adapter writes through a Gson JsonWriter
 * into an in-memory buffer, and the buffer's source becomes an HttpPayload tagged
 * application/json.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class JsonRequestBodyConverter<T> implements Converter2<T, HttpPayload> {
  public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
  public static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Used only to create the JsonWriter, so the writer picks up this Gson's formatting settings.
   */
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public HttpPayload convert(T value) throws IOException {
    Buffer2 buffer = new Buffer2();
    // Encodes as UTF-8 to match the charset declared in MEDIA_TYPE.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the JsonWriter and the OutputStreamWriter beneath it into the buffer.
    // Without it, buffered characters could be missing from the body.
    jsonWriter.close();
    return HttpPayload.createFromSource(MEDIA_TYPE, buffer.source());
  }
}
