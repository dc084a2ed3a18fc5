/*
 * Lets Retrofit read and write bodies as JSON through Gson. For each declared body type, it asks
 * Gson for a type adapter and wraps that adapter in a response or request converter built on the
 * same Gson instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends Converter2.Factory {

  public static GsonConverterFactory create() {
    return create(new Gson());
  }

  public static GsonConverterFactory create(Gson gson) {
    // Fails at setup on a null Gson rather than on the first converted call.
    if (gson == null) throw new NullPointerException("gson == null");
    return new GsonConverterFactory(gson);
  }

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter2<ReadableSource, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    // Annotations are ignored, so the converter depends only on the type, and Gson's adapter
    // lookup decides how that type is read.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseConverter<>(gson, adapter);
  }

  @Override
  public Converter2<?, HttpPayload> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new JsonRequestBodyConverter<>(gson, adapter);
  }
}
