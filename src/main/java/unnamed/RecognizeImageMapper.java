/*
 * Function-reference object for ContactMigrationController.recognizeImage: invoke forwards the
 * card image to migrateCardOf on the bound controller, and getName, getOwner and getSignature
 * supply the metadata that Kotlin reflection reads from a callable reference.
 */
package unnamed;

public final class RecognizeImageMapper extends FunctionReference implements Function1<ContactImageRepositoryContract.CardImage, Single<?>> {
  @Override
  public final Single<?> invoke(ContactImageRepositoryContract.CardImage p1) {
    Intrinsics.checkNotNullParameter(p1, "p1");
    return ContactMigrationController.migrateCardOf((ContactMigrationController) this.receiver, p1);
  }

  @Override
  public final String getName() {
    return "recognizeImage";
  }

  @Override
  public final KClass getOwner() {
    return Reflection.getOrCreateKotlinClass(ContactMigrationController.class);
  }

  @Override
  public final String getSignature() {
    return "recognizeImage(Lcom/mitavik/mobile/bcr/data/repository/card/CardRepository$CardImage;)Lio/reactivex/Single;";
  }

  public RecognizeImageMapper(ContactMigrationController controller) {
    // Arity 1, with the controller as the receiver that invoke casts back.
    super(1, controller);
  }
}
