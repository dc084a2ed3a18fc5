package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Serializes {@link Card} arrays: deleted cards get only a few properties,
 * and zero coordinates of other cards are left out.
 */
public class CardArraySerializer implements JsonSerializer<Card[]> {

	/**
	 * If {@link Card#isDeleted} flag is true, the serialization only serialize these properties:
	 * <ul>
	 * <li>{@link Card#cardId}</li>
	 * <li>{@link Card#creationDate}</li>
	 * <li>{@link Card#isDeleted}</li>
	 * <li>{@link Card#exportedToSalesForce}</li>
	 * <li>{@link Card#geoGroup}, if not empty</li>
	 * </ul>
	 * Otherwise, if {@link Card#longitude} or {@link Card#latitude} is 0, it is not serialized.
	 */
	@Override
	public JsonElement serialize(Card[] cards, Type type, JsonSerializationContext jsonSerializationContext) throws JsonParseException {
		JsonArray jsonArray = new JsonArray();
		JsonObject jsonObject;
		// A null cards array or a null element throws NullPointerException.
		for (Card card : cards) {
			if (card.isDeleted) {
				// Deleted cards get a fresh object holding only the listed fields.
				jsonObject = new JsonObject();
				jsonObject.addProperty("CardId", card.cardId);
				jsonObject.addProperty("CreationDate", card.time);
				jsonObject.addProperty("IsDelete", card.isDeleted);
				jsonObject.addProperty("IsExportedToSalesForce", card.exportedToSalesForce);
				if(!TextUtils.isEmpty(card.geoGroup)){
					jsonObject.addProperty("GeoGroup", card.geoGroup);
				}
			} else {
				// Non-deleted cards use the context's default serialization of Card, after which
				// zero coordinates are dropped.
				jsonObject = jsonSerializationContext.serialize(card, Card.class).getAsJsonObject();

				//If geoLatitude equals 0 then remove it
				if(card.latitude==0){
					// Removal relies on the serialized name being GeoLatitudeNumber; otherwise
					// nothing is removed.
					jsonObject.remove("GeoLatitudeNumber");
				}
				//If geoLongitude equals 0 then remove it
				if(card.longitude==0){
					jsonObject.remove("GeoLongitudeNumber");
				}
			}
			jsonArray.add(jsonObject);
		}
		return jsonArray;
	}
}
