/*
 * Function that pairs each recognition result with the contact id of the card image given at
 * construction.
 */
package unnamed;

/**
 * Wraps a recognition result together with the contact id of its source.
 */
public final class ResultMapper4<T, R> implements ThrowingFunction<RecognitionResult, ContactMigrationController.ContactResult> {
    public final ContactImageRepositoryContract.CardImage source;

    public ResultMapper4(ContactImageRepositoryContract.CardImage source) {
        this.source = source;
    }

    @Override
    public final ContactMigrationController.ContactResult apply(RecognitionResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The contact id is read from the card image at each apply call, not stored when the
        // mapper is created.
        return new ContactMigrationController.ContactResult(
            it,
            source.getContactId());
    }
}
