/*
 * Callback whose request names the item by its MIME type and original item type.
 */
package unnamed;

/**
 * The part that the card's tab listeners share: a long press on an item opens the contact editor
 * at that item.
 */
public interface EmailBaseListener {
    void onEditContactRequested(String mimeType, String originalItemType);
}
