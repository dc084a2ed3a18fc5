/*
 * Maps the ordinals of Contact.Address.Type and Contact.Phone.Type to fixed case numbers starting
 * at 1. Switches on these enums then depend on the numbers here rather than on declaration order.
 * Each array is sized to its enum's values(), so every constant has a slot, and any constant not
 * assigned keeps 0.
 */
package unnamed;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$Contact$Address$Type = new int[Contact.Address.Type.values().length];
    public static final int[] $SwitchMap$unnamed$Contact$Phone$Type;

    static {
        $SwitchMap$unnamed$Contact$Address$Type[Contact.Address.Type.HOME.ordinal()] = 1;
        $SwitchMap$unnamed$Contact$Address$Type[Contact.Address.Type.WORK.ordinal()] = 2;
        $SwitchMap$unnamed$Contact$Address$Type[Contact.Address.Type.OTHER.ordinal()] = 3;
        $SwitchMap$unnamed$Contact$Phone$Type = new int[Contact.Phone.Type.values().length];
        // FAX maps to 1 whatever its ordinal is.
        $SwitchMap$unnamed$Contact$Phone$Type[Contact.Phone.Type.FAX.ordinal()] = 1;
        $SwitchMap$unnamed$Contact$Phone$Type[Contact.Phone.Type.HOME.ordinal()] = 2;
        $SwitchMap$unnamed$Contact$Phone$Type[Contact.Phone.Type.MOBILE.ordinal()] = 3;
        $SwitchMap$unnamed$Contact$Phone$Type[Contact.Phone.Type.WORK.ordinal()] = 4;
        $SwitchMap$unnamed$Contact$Phone$Type[Contact.Phone.Type.OTHER.ordinal()] = 5;
    }
}
