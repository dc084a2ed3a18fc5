/*
 * Meets the injector contract for SendMethodDialog; onResult leaves the target and the scope
 * untouched.
 */
package unnamed;

/**
 * The member injector of the card view's send-method dialog (SendMethodDialog), which has no
 * injected field.
 */
public final class CardholderFragmentInjector implements Serializer<SendMethodDialog> {
    @Override
    public void onResult(SendMethodDialog target, ServiceScope scope) {
    }
}
