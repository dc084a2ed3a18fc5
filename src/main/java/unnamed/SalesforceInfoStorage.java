/*
 * Keeps one field-info string in the private SharedPreferences file "SalesforceInfos" under
 * FIELD_INFOS_KEY, with methods to save it, read it, test for it and remove it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SalesforceInfoStorage {

    public static final Companion Companion = new Companion((ConstructorMarker)null);
    public final SharedPreferences preferences;

    public void clearFieldInfos() {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following read already sees the removal.
        this.preferences.edit().remove("FIELD_INFOS_KEY").apply();
    }

      //Получение информации из настроек приложения
    public String getFieldInfos() {
        String fieldInfos = this.preferences.getString("FIELD_INFOS_KEY", (String)null);
        // A missing entry reads as an empty string, so use hasFieldInfos to tell a stored empty
        // string apart from no entry at all.
        return fieldInfos == null ? "" : fieldInfos;
    }

    public void saveFieldInfos(String fieldInfosString) {
        RuntimeChecks.checkParameterNotNull(fieldInfosString, "fieldInfosString");
        SharedPreferences.Editor editor = this.preferences.edit();

        //Сохраняем строку
        editor.putString("FIELD_INFOS_KEY", fieldInfosString).apply();
    }

    public boolean hasFieldInfos() {
        //Проверяем наличие необходимых параметров
        boolean paramsAvailable = this.preferences.contains("FIELD_INFOS_KEY");

        return paramsAvailable;
    }

    public SalesforceInfoStorage(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences("SalesforceInfos", 0);

        this.preferences = preferences;
    }

    public static final class Companion {

          public Companion() {
          }

          public Companion(ConstructorMarker marker) {
              this();
          }
    }
}
