package unnamed;

/**
 * Wraps a recognition result together with the contact id of its source.
 */
public final class ResultMapper4<T, R> implements ThrowingFunction<RecognitionResult, ContactMigrationController.ContactResult> {
    public final ContactImageRepositoryContract.Source source;

    public ResultMapper4(ContactImageRepositoryContract.Source source) {
        this.source = source;
    }

    @Override
    public final ContactMigrationController.ContactResult apply(RecognitionResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Casts the source to ResultSource; any other Source type throws ClassCastException here.
        return new ContactMigrationController.ContactResult(
            it,
            ((ContactImageRepositoryContract.Source.ResultSource) source).getContactId());
    }
}
