/*
 * Provides one shared property reference. Its get casts the receiver to UserBalance2 and returns
 * getUserBalance(). getName, getOwner and getSignature describe that getter for reflection.
 */
package unnamed;

/**
 * Kotlin property reference for UserBalance2.userBalance; the signature string must match the
 * getter.
 */
public final class UserBalanceProperty extends PropertyReference1 {

    /**
     * The reference holds no state, so this single instance serves every caller.
     */
    public static final KProperty1 INSTANCE = new UserBalanceProperty();

    @Override
    public Object get(Object receiver) {
        // A receiver that is not a UserBalance2 throws ClassCastException.
        return ((UserBalance2) receiver).getUserBalance();
    }

    @Override
    public String getName() {
        return "userBalance";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.public_(UserBalance2.class);
    }

    @Override
    public String getSignature() {
        return "getUserBalance()Lcom/mobile/abbyy/accounts/model/framework/user/FrolUserBalance;";
    }
}
