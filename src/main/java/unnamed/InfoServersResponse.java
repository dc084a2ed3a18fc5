/*
 * Holds the list read from the JSON key infos. When Gson builds this object it bypasses the
 * constructor and its null check, so infos is null if the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InfoServersResponse {
  @SerializedName("infos")
  public final List<FieldInfo2> infos;

  public InfoServersResponse(List<FieldInfo2> infoServers) {
    Intrinsics.checkParameterIsNotNull(infoServers, "infoServers");
    this.infos = infoServers;
  }

  public final List<FieldInfo2> getInfos() {
    return this.infos;
  }
}
