/*
 * Gson model for a card-image payload. The outer class wraps one CardImageData under the JSON key
 * CardImage. The inner class maps a card id, a source and three image-data strings from their own
 * keys. Both classes compare, hash and print by field values rather than identity, with equals
 * delegating each field to Intrinsics.areEqual.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class CardImageModel
{
  @SerializedName("CardImage")
  public CardImageData cardImage;
  
  public final CardImageData getCardImage()
  {
    return cardImage;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    boolean bool;
    if (this != paramObject)
    {
      // The instanceof test also rejects null, which returns false.
      if ((paramObject instanceof CardImageModel))
      {
        CardImageModel localCardImageModel = (CardImageModel)paramObject;
        bool = Intrinsics.areEqual(cardImage, localCardImageModel.cardImage);
      }
      else
      {
        return false;
      }
    }
    else {
      bool = true;
    }
    return bool;
  }
  
  @Override
  public int hashCode()
  {
    CardImageData localCardImageData = cardImage;
    int i;
    // A missing cardImage hashes to 0.
    if (localCardImageData != null) {
      i = localCardImageData.hashCode();
    } else {
      i = 0;
    }
    return i;
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("CardImageModel(cardImage=");
    localStringBuilder.append(cardImage);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
  
  /**
   * Holds one card's image data in five final strings, set only by the constructor in the order
   * cardId, source, personImageData, cardImageData, cardBackImageData.
   */
  public static final class CardImageData
  {
    @SerializedName("CardId")
    public final String cardId;
    @SerializedName("CardSource")
    public final String source;
    @SerializedName("PersonImageData")
    public final String personImageData;
    @SerializedName("CardImageData")
    public final String cardImageData;
    @SerializedName("CardBackImageData")
    public final String cardBackImageData;
    
    public CardImageData(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
    {
      cardId = paramString1;
      source = paramString2;
      personImageData = paramString3;
      cardImageData = paramString4;
      cardBackImageData = paramString5;
    }
    
    public final String getCardBackImageData()
    {
      return cardBackImageData;
    }
    
    public final String getCardId()
    {
      return cardId;
    }
    
    public final String getCardImageData()
    {
      return cardImageData;
    }
    
    public final String getPersonImageData()
    {
      return personImageData;
    }
    
    public final String getSource()
    {
      return source;
    }
    
    @Override
    public boolean equals(Object paramObject)
    {
      if (this != paramObject)
      {
        if ((paramObject instanceof CardImageData))
        {
          CardImageData localCardImageData = (CardImageData)paramObject;
          // Fields are compared in declaration order, and the first mismatch ends the check with
          // false.
          if (Intrinsics.areEqual(cardId, localCardImageData.cardId)
              && Intrinsics.areEqual(source, localCardImageData.source)
              && Intrinsics.areEqual(personImageData, localCardImageData.personImageData)
              && Intrinsics.areEqual(cardImageData, localCardImageData.cardImageData)
              && Intrinsics.areEqual(cardBackImageData, localCardImageData.cardBackImageData)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      String str = cardId;
      int i;
      if (str != null) {
        i = str.hashCode();
      } else {
        i = 0;
      }
      // Each step multiplies the running total by 31 before adding the next field's hash, and a
      // null field counts as 0. With only cardId set, to hash a, the result is a * 31^4 = 923521a,
      // wrapping on int overflow.
      i *= 31;
      str = source;
      int j;
      if (str != null) {
        j = str.hashCode();
      } else {
        j = 0;
      }
      i = (i + j) * 31;
      str = personImageData;
      if (str != null) {
        j = str.hashCode();
      } else {
        j = 0;
      }
      i = (i + j) * 31;
      str = cardImageData;
      if (str != null) {
        j = str.hashCode();
      } else {
        j = 0;
      }
      i = (i + j) * 31;
      str = cardBackImageData;
      if (str != null) {
        j = str.hashCode();
      } else {
        j = 0;
      }
      return i + j;
    }
    
    @Override
    public String toString()
    {
      // The printed form includes the full image strings, so its length grows with the image data.
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("CardImageData(cardId=");
      localStringBuilder.append(cardId);
      localStringBuilder.append(", source=");
      localStringBuilder.append(source);
      localStringBuilder.append(", personImageData=");
      localStringBuilder.append(personImageData);
      localStringBuilder.append(", cardImageData=");
      localStringBuilder.append(cardImageData);
      localStringBuilder.append(", cardBackImageData=");
      localStringBuilder.append(cardBackImageData);
      localStringBuilder.append(")");
      return localStringBuilder.toString();
    }
  }
}
