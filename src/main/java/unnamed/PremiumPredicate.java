/*
 * Three-argument function reference bound to a Repository receiver; invoke unboxes three Booleans
 * and passes them, with the receiver, to Repository.isPremium.
 */
package unnamed;

public final class PremiumPredicate extends FunctionReference implements Function3 {
    public PremiumPredicate(Repository repository) {
        super(3, repository);
    }

    @Override
    public final String getName() {
        return "isPremium";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Repository.class);
    }

    @Override
    public final String getSignature() {
        return "isPremium(ZZZ)Z";
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // A null or non-Boolean argument fails on the cast or the unboxing.
        return isPremium((Boolean) o, (Boolean) o1, (Boolean) o2);
    }

    public final boolean isPremium(boolean z, boolean z2, boolean z3) {
        return Repository.isPremium((Repository) this.receiver, z, z2, z3);
    }
}
