/*
 * Maps the ordinals of GroupMembership.GroupType to switch case numbers: MY_BUSINESS_CARDS 1,
 * UNSORTED 2, INBOX_CARDS 3; any other constant keeps 0.
 */
package unnamed;

public class CardFolderSwitchMap {
    public static final int[] $SwitchMap$unnamed$CardFolder$Type = new int[GroupMembership.GroupType.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime leaves only its slot 0.
        try {
            $SwitchMap$unnamed$CardFolder$Type[GroupMembership.GroupType.MY_BUSINESS_CARDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CardFolder$Type[GroupMembership.GroupType.UNSORTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CardFolder$Type[GroupMembership.GroupType.INBOX_CARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
