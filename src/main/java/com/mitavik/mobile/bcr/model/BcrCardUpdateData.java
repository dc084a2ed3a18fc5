/*
 * Gson-mapped record of one card update: the card id from JSON key CardId and its outcome from key
 * UpdateResult.
 */
package com.mitavik.mobile.bcr.model;

import com.google.gson.annotations.SerializedName;

public class BcrCardUpdateData {

    /**
     * Gson matches the UpdateResult string to these constants by their exact names.
     */
    public enum BcrCardUpdateResult {
        Created,
        Updated,
        Conflicted,
        Deleted,
        RetryLater,
        NotFound
    }

    @SerializedName("CardId")
    public String cardId;

    @SerializedName("UpdateResult")
    public BcrCardUpdateResult updateResult;


    public String getCardId() {
        return cardId;
    }

    public BcrCardUpdateResult getUpdateResult() {
        return updateResult;
    }
}
