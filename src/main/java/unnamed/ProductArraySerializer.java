/*
 * Gson serializer that writes a CardImage array as a JSON array, handing each element to the
 * context's CardImage serialization.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Сериализатор для [CardImages.CardImage]
 */
public final class ProductArraySerializer implements JsonSerializer<CardImages.CardImage[]> {
   @Override
   public JsonElement serialize(
           CardImages.CardImage[] src,
           Type typeOfSrc,
           JsonSerializationContext context) {
      RuntimeChecks.checkParameterNotNull(src, "src");
      RuntimeChecks.checkParameterNotNull(context, "context");

      JsonArray jsonArray = new JsonArray();
      for (CardImages.CardImage value : src) {
         JsonElement json = context.serialize(value, CardImages.CardImage.class);
         RuntimeChecks.checkValueNotNull(json, "json");
         // Each element must serialize to a JSON object. getAsJsonObject throws
         // IllegalStateException for anything else, such as the JsonNull that a null element
         // produces.
         jsonArray.add(json.getAsJsonObject());
      }
      return jsonArray;
   }
}
