/*
 * A function object bound to a FieldMapper receiver that maps a FieldInfo2 to a FieldInfo.
 */
package unnamed;

public final class MapServerInfoFunction extends FunctionReferenceBase implements SingleArgFunction<FieldInfo2, FieldInfo> {
    public MapServerInfoFunction(FieldMapper fieldMapper) {
        // The 1 is the function's arity, and fieldMapper becomes the receiver that invoke later
        // casts back.
        super(1, fieldMapper);
    }

    /**
     * getName, getOwner and getSignature only report metadata, namely the method name, the owning
     * class FieldMapper and a fixed signature string. None of them affects what invoke returns.
     */
    @Override
    public final String getName() {
        return "mapServerInfoToLocal";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateClass(FieldMapper.class);
    }

    @Override
    public final String getSignature() {
        return "mapServerInfoToLocal(Lcom/mitavik/mobile/bcr/data/entity/salesforce/ServerFieldInfo;)Lcom/mitavik/mobile/bcr/data/entity/salesforce/FieldInfo;";
    }

    @Override
    public final FieldInfo invoke(FieldInfo2 p1) {
        NullChecks.checkParameter(p1, "p1");
        // Delegates to the static toFieldInfo, with the bound receiver cast back to FieldMapper.
        return FieldMapper.toFieldInfo((FieldMapper) this.receiver, p1);
    }
}
