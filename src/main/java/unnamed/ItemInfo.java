package unnamed;

/**
 * Read-only view of an item: its label, subtitle, description, name and raw payload bytes.
 */
public interface ItemInfo {

    String getLabel();

    String getSubtitle();

    byte[] getPayload();

    String getDescription();

    String getName();

}
