/*
 * Function object of arity one, bound to a FieldMappingHelper receiver. It turns a FieldInfo into
 * a MappingItem by forwarding to the static getDefaultFieldMapping, while getName, getOwner and
 * getSignature report reflective metadata for that target.
 */
package unnamed;

public final class DefaultFieldMappingRef extends FunctionReference implements Function1<FieldInfo, MappingItem> {
    @Override
    public final MappingItem invoke(FieldInfo p1) {
        // A null argument throws here, before the helper is reached.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return FieldMappingHelper.getDefaultFieldMapping((FieldMappingHelper)this.receiver, p1);
    }

    @Override
    public final String getName() {

        return "getDefaultFieldMapping";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FieldMappingHelper.class);
    }

    @Override
    public final String getSignature() {
        // JVM-style method descriptor reported as this reference's signature.
        return "getDefaultFieldMapping(Lcom/mitavik/mobile/bcr/data/entity/salesforce/FieldInfo;)Lcom/mitavik/mobile/bcr/data/entity/salesforce/FieldMapping;";
    }

    public DefaultFieldMappingRef(FieldMappingHelper bindings) {
        // Arity 1 and the bound helper go to the superclass; invoke later casts receiver back to
        // FieldMappingHelper.
        super(1, bindings);
    }
}
