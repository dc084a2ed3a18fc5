package unnamed;

/**
 * Function object bound to a FieldMapper that tests whether a server field should be shown to
 * the user.
 */
public final class UserVisibleFieldFilter extends iBa implements OAa {
    public UserVisibleFieldFilter(FieldMapper noteConverter) {
        super(1, noteConverter);
    }

    @Override
    public final String d() {
        return "isUserVisibleField";
    }

    @Override
    public final PBa e() {
        return sBa.public_(FieldMapper.class);
    }

    @Override
    public final String g() {
        return "isUserVisibleField(Lcom/mitavik/mobile/bcr/data/entity/salesforce/ServerFieldInfo;)Z";
    }

    @Override
    public Object do__3(Object o) {
        return isUserVisible((FieldInfo2) o);
    }

    public final boolean isUserVisible(FieldInfo2 p1) {
        jBa.byte_(p1, "p1");
        // this.c holds the receiver passed to the super constructor, so the cast to FieldMapper
        // always holds.
        return FieldMapper.checkEligible((FieldMapper) this.c, p1);
    }
}
