/*
 * Asynchronous key-value store: lookups and writes return Single results, and remove returns a
 * Completable that carries no value.
 */
package unnamed;

import com.google.gson.JsonElement;

import io.reactivex.Completable;
import unnamed.Single;

public interface KeyValueStorage {

    public Single<JsonElement> getJson(String key, String argument);

    public Single<String> getString(String key);

    public Single<JsonElement> putJson(String key, String value, JsonElement jsonValue);

    public Completable remove(String key);

    public Single<Boolean> contains(String key);
}
