/*
 * Converts a list of server field infos to and from JSON through an InfoServersResponse wrapper,
 * using a new Gson on each call.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.List;

public final class ServerFieldInfoCodec {
   public static final List<FieldInfo2> parseServerFieldInfos(String string) {
      Intrinsics.checkNotNullParameter(string, "string");
      // An empty string gives an empty list without parsing; any other text must be JSON for that
      // wrapper.
      return string.length() == 0 ? CollectionsKt.emptyList() : new Gson().fromJson(new JsonParser().parse(string), InfoServersResponse.class).getInfos();
   }

   public static final String toJson(List<FieldInfo2> serverFieldInfos) {
      Intrinsics.checkNotNullParameter(serverFieldInfos, "serverFieldInfos");
      return new Gson().toJson(new InfoServersResponse(serverFieldInfos)).toString();
   }
}
