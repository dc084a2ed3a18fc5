/*
 * Function reference that wraps a Balance in a new BalanceState.Existing. getName, getOwner and
 * getSignature describe it as that class's one-argument constructor. A single shared instance is
 * created when the class loads.
 */
package unnamed;

public final class UserBalanceConstructor extends FunctionRef
        implements SingleArgFunction<Balance, SubscriptionStateProvider.BalanceState.Existing> {

    public static final UserBalanceConstructor instance;

    public UserBalanceConstructor() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionSupport.getKotlinClass(SubscriptionStateProvider.BalanceState.Existing.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a constructor that takes one entity argument and returns void.
        return "<init>(Lcom/mobile/abbyy/accounts/model/entity/UserBalance;)V";
    }

    //Преобразование экземпляра из параметра
    @Override
    public final SubscriptionStateProvider.BalanceState.Existing invoke(Balance p1) {
        // p1 is checked for null before the state is built.
        RuntimeChecks.checkParameterNotNull(p1, "p1");
        return new SubscriptionStateProvider.BalanceState.Existing(p1);
    }

    static {
        UserBalanceConstructor reference = new UserBalanceConstructor();
        instance = reference;
    }
}
