/*
 * Supplies billing configuration: createPurchaseVerifier builds a verifier from the fixed string
 * returned by getPublicKey, and validate returns null after resolveValidation checks that both
 * arguments are non-null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class InAppPurchaseVerifierProvider implements StoreBilling.Configuration {
    @Override
    public ProductInventory validate(CheckoutSession checkout, Executor onLoadExecutor) {
        // resolveValidation returns Void, so this cast always yields null; a null argument throws
        // before that point.
        return (ProductInventory) (Object) resolveValidation(checkout, onLoadExecutor);
    }

    @Override
    public PurchaseSignatureVerifier createPurchaseVerifier() {
        PurchaseSignatureVerifier verifier = StoreBilling.newPurchaseVerifier(getPublicKey());
        // Throws if the billing library returned null.
        Intrinsics.checkNotNullExpressionValue(verifier, "newPurchaseVerifier(publicKey)");
        return verifier;
    }

    public Void resolveValidation(CheckoutSession checkout, Executor onLoadExecutor) {
        Intrinsics.checkNotNullParameter(checkout, "checkout");
        Intrinsics.checkNotNullParameter(onLoadExecutor, "onLoadExecutor");
        return null;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public Void getValidation() {
        return null;
    }

    @Override
    public String getPublicKey() {
        String key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        return key;
    }
}
