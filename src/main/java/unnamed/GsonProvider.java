/*
 * Each get call builds a fresh Gson with custom serializers for Card arrays and CardImageData
 * arrays. INSTANCE shares the provider, not a Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider<T> implements Supplier<Gson> {

    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public final Gson get() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Card[].class, new CardArraySerializer());
        gsonBuilder.registerTypeAdapter(CardImageModel.CardImageData[].class, new ProductArraySerializer());
        return gsonBuilder.create();
    }
}
