/*
 * Enumerates three field kinds; the declaration order fixes each constant's ordinal and natural
 * ordering.
 */
package unnamed;

public enum FieldType {
    TEXT,
    PICKLIST,
    BOOLEAN
}
