/*
 * A Kotlin function reference bound to one DialogPresenter for its onDialogShown method. invoke
 * casts its argument to DialogInterface, passes it with the bound presenter to the static
 * DialogPresenter.onDialogShown, and returns Unit.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogShownFunction extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "onDialogShown";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DialogPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onDialogShown(Landroid/content/DialogInterface;)V";
    }

    public DialogShownFunction(DialogPresenter dialogPresenter) {
        // Arity 1; the presenter becomes the bound receiver that handleDialogShown reads back.
        super(1, dialogPresenter);
    }

    public final void handleDialogShown(DialogInterface dialogInterface) {
        // A null dialog throws here, before the presenter is reached.
        Intrinsics.checkParameterIsNotNull(dialogInterface, "p1");
        DialogPresenter.onDialogShown((DialogPresenter) this.receiver, dialogInterface);
    }

    @Override
    public final Object invoke(Object obj) {
        handleDialogShown((DialogInterface) obj);
        return Unit.INSTANCE;
    }
}
