/*
 * Migrates stored business cards to contact data by running text recognition over each card's
 * image and saving the resulting bundles through the image repository. invoke first runs
 * isMigrationExist and passes the boolean to a mapper built around this controller. migrateCard
 * builds a chain that recognizes an image, maps the result and then saves it, using helper
 * functions that each receive this controller. filterContactData keeps only phone, e-mail, website
 * and postal-address bundles, and saveContact writes a result's bundles under its contact id.
 * rescanCards recognizes again every card that holds none of those four fields, and reports the
 * card count and its finish through the relays in migrationEvents.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class ContactMigrationController extends FlagOption {
  public final ViewRelays migrationEvents;

  public final TextRecognizer recognitionFramework;

  public final CardContactSync syncDatabaseManager;

  public final ContactImageRepositoryContract cardRepository;

  public final SchedulerProvider schedulerProvider;

  public ContactMigrationController(ViewRelays migrationEvents, TextRecognizer recognitionFramework,
      CardContactSync syncDatabaseManager, ContactImageRepositoryContract cardRepository, SchedulerProvider schedulerProvider) {
    super(4, true);
    // All five collaborators are required, and the null checks throw before any field is assigned.
    Intrinsics.checkParameterIsNotNull(migrationEvents, "migrationEvents");
    Intrinsics.checkParameterIsNotNull(recognitionFramework, "recognitionFramework");
    Intrinsics.checkParameterIsNotNull(syncDatabaseManager, "syncDatabaseManager");
    Intrinsics.checkParameterIsNotNull(cardRepository, "cardRepository");
    Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
    this.migrationEvents = migrationEvents;
    this.recognitionFramework = recognitionFramework;
    this.syncDatabaseManager = syncDatabaseManager;
    this.cardRepository = cardRepository;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The recognition source depends on the image subtype. Saved and Captured images are recognized
   * with false as the second argument. A recognition error becomes the EMPTY result, so one
   * unreadable image does not fail the Single. NoImage skips recognition and uses EMPTY directly.
   * Each branch then maps through a ResultMapper4 bound to the same cardImage.
   */
  public final Single<?> migrateCard(ContactImageRepositoryContract.CardImage cardImage) {
    Single recognizeSingle;
    if (cardImage instanceof ContactImageRepositoryContract.CardImage.Saved) {
      recognizeSingle = recognitionFramework.recognize(((ContactImageRepositoryContract.CardImage.Saved)cardImage).getImage(), false)
          .onErrorReturnItem(RecognitionResult.EmptyResult.EMPTY)
          .map(new ResultMapper4<>(cardImage));
    } else if (cardImage instanceof ContactImageRepositoryContract.CardImage.Captured) {
      recognizeSingle = recognitionFramework.recognize(((ContactImageRepositoryContract.CardImage.Captured)cardImage).getImage(), false)
          .onErrorReturnItem(RecognitionResult.EmptyResult.EMPTY)
          .map(new ResultMapper4<>(cardImage));
    } else if (cardImage instanceof ContactImageRepositoryContract.CardImage.NoImage) {
      recognizeSingle = Single.just(RecognitionResult.EmptyResult.EMPTY).map(new ResultMapper4<>(cardImage));
    } else {
      // Any other CardImage subtype throws here, synchronously from migrateCard, rather than as an
      // error inside the returned Single.
      throw new NoWhenBranchMatchedException();
    }

    // The filter step is a plain map. The save step that follows uses flatMap because its function
    // yields a further Single.
    SaveRequiredFieldsFunction filterFunction = new SaveRequiredFieldsFunction(this);
    Single filteredSingle = recognizeSingle.map(new ApplyFunction7(filterFunction));

    UpdateContactInfoFunction saveFunction = new UpdateContactInfoFunction(this);
    Single savedSingle = filteredSingle.flatMap(new ApplyFunction7(saveFunction));
    Intrinsics.checkExpressionValueIsNotNull(savedSingle, "when (cardImage) {\n     \u2026(::updateDataContactInfo)");
    return savedSingle;
  }

  public final Completable syncContactData() throws ContactStorageException {
    // loadChangedCards runs on the calling thread as soon as this method is called, because
    // Single.just takes a value that is already computed. A ContactStorageException therefore
    // escapes from the call itself, not through the Completable.
    Map<String, Card> changedCards = this.syncDatabaseManager.loadChangedCards();
    // A null map is treated as empty, so the mapper gets an empty pair list. Only the
    // ChangedCardsSyncMapper step runs on the io scheduler. toCompletable drops the mapped value,
    // and onErrorComplete turns any mapping error into normal completion, so subscribers never see
    // a failed sync.
    Completable completable = Single.just(MapUtils2.toPairList(changedCards == null ? java.util.Collections.<String, Card>emptyMap() : changedCards))
        .subscribeOn(this.schedulerProvider.io()).map(new ChangedCardsSyncMapper<>(this))
        .toCompletable().onErrorComplete();

    Intrinsics.checkExpressionValueIsNotNull(completable, "Single.just(syncDatabase\u2026       .onErrorComplete()");
    return completable;
  }

  /**
   * The user agreed to the rescan: each card that has no phone, e-mail, website or address is
   * recognized again from its image, in turn, and the end of the rescan is reported to the step.
   */
  public final Completable rescanCards() {
    // defer postpones loading the cards until subscription. Combined with subscribeOn(io), the
    // card query runs on the io scheduler and runs again for each new subscriber.
    return Completable.defer(new java.util.concurrent.Callable<CompletableSource>() {
      @Override
      public CompletableSource call() throws ContactStorageException {
        Map<String, Card> cards = syncDatabaseManager.loadChangedCards();
        java.util.List<String> ids = new ArrayList<>();
        if (cards != null) {
          for (Map.Entry<String, Card> entry : cards.entrySet()) {
            Card card = entry.getValue();
            // A card qualifies only when all four getters return null. A card with any non-null
            // value among them is not rescanned.
            if (card.getPhones() == null && card.getEmails() == null && card.getWebsites() == null && card.getAddresses() == null) {
              ids.add(entry.getKey());
            }
          }
        }
        // The count is published before any card is processed. With no matching cards it reports
        // 0, and the Completable completes at once.
        migrationEvents.getEventRelay().accept(new ViewRelays.Event.Count.CardCount(ids.size()));
        final RecognizeImageMapper recognizeImage = new RecognizeImageMapper(ContactMigrationController.this);
        // concatMapSingle loads and recognizes one card at a time, in the map's iteration order.
        // An error on any card ends the whole rescan with that error, and the remaining cards are
        // skipped.
        return Observable.fromIterable(ids).concatMapSingle(new ThrowingFunction<String, SingleSource<Object>>() {
          @Override
          public SingleSource<Object> apply(String id) {
            return cardRepository.loadCardImage(id).flatMap(new ApplyFunction7(recognizeImage));
          }
        }).ignoreElements();
      }
    }).subscribeOn(this.schedulerProvider.io()).doOnComplete(new Action() {
      @Override
      public void run() {
        // Ready.Initial is pushed only on successful completion. An error from the rescan skips
        // this action.
        migrationEvents.getStateRelay().accept(ViewRelays.State.Ready.Initial.INSTANCE);
      }
    });
  }

  public final Single<Boolean> isMigrationExist() {
    // Any error from the existence check becomes false, so a failed check is treated the same as
    // no migration.
    Single<Boolean> single = Single.<Boolean>create(new IdCardExistenceSingle<>(this)).onErrorReturnItem(Boolean.valueOf(false));
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.create<Boolean> {\u2026.onErrorReturnItem(false)");
    return single;
  }

  public final ContactResult filterContactData(ContactResult data) {
    // A result of any other RecognitionResult type is returned unchanged.
    if (data.getRecognitionResult() instanceof RecognitionResult.ContactResult) {
      RecognitionResult.ContactResult recognized = (RecognitionResult.ContactResult) data.getRecognitionResult();
      Iterable fields = ((RecognitionResult.ContactResult) data.getRecognitionResult()).getBundles();
      Collection filtered = new ArrayList<>();
      for (Object field : fields) {
        // Only phone, e-mail, website and postal address entries are kept
        String mimeType = ((Bundle) field).getString("mimetype");
        boolean keep;
        if (mimeType != null) {
          switch (mimeType) {
            case "vnd.android.cursor.item/email_v2":
              keep = true;
              break;
            case "vnd.android.cursor.item/postal-address_v2":
              keep = true;
              break;
            case "vnd.android.cursor.item/website":
              keep = true;
              break;
            case "vnd.android.cursor.item/phone_v2":
              keep = true;
              break;
            default:
              keep = false;
              break;
          }
        } else {
          keep = false;
        }
        if (keep) {
          filtered.add(field);
        }
      }
      // The filtered list goes into a copied recognition result inside a new ContactResult with
      // the same contact id. The incoming object keeps its old values, since ContactResult's
      // fields are final.
      data = data.copy(RecognitionResult.ContactResult.copy(recognized, null, 0, new ArrayList<>(filtered), 0.0F, 0L, 0L, 59, null), data.getContactId());
    }

    return data;
  }

  public final Single<?> saveContact(ContactResult contactResult) {
    // A result that is not a ContactResult skips the repository and yields false. Both paths then
    // pass through a ResultHandler3 bound to this controller.
    Single savedSingle = ((contactResult.getRecognitionResult() instanceof RecognitionResult.ContactResult) ? cardRepository
        .saveContactInfo(((RecognitionResult.ContactResult) contactResult.getRecognitionResult()).getBundles(), contactResult.getContactId())
        : Single.just(Boolean.valueOf(false)))
        .map(new ResultHandler3<>(this));
    Intrinsics.checkExpressionValueIsNotNull(savedSingle, "when (contactResult.reco\u2026OnNextCard)\n            }");
    return savedSingle;
  }

  @Override
  public Completable invoke() {
    // The existence check runs first. MigrationMapper, built around this controller, then turns
    // the boolean into the Completable that follows.
    Completable completable = isMigrationExist().flatMapCompletable(new MigrationMapper<>(this));
    Intrinsics.checkExpressionValueIsNotNull(completable, "isMigrationExist()\n     \u2026.complete()\n            }");
    return completable;
  }

  /**
   * These static accessors take the controller as their first argument and return its fields or
   * call its steps.
   */
  public static final ContactImageRepositoryContract cardRepositoryOf(ContactMigrationController controller) {
    return controller.cardRepository;
  }

  public static final CardContactSync syncDatabaseManagerOf(ContactMigrationController controller) {
    return controller.syncDatabaseManager;
  }

  public static final ViewRelays migrationEventsOf(ContactMigrationController controller) {
    return controller.migrationEvents;
  }

  public static final Completable syncContactDataOf(ContactMigrationController controller) throws ContactStorageException {
    return controller.syncContactData();
  }

  public static final Single migrateCardOf(ContactMigrationController controller, ContactImageRepositoryContract.CardImage cardImage) {
    return controller.migrateCard(cardImage);
  }

  public static final Single saveContactOf(ContactMigrationController controller, ContactResult contactResult) {
    return controller.saveContact(contactResult);
  }

  public static final ContactResult filterContactDataOf(ContactMigrationController controller, ContactResult resultData) {
    return controller.filterContactData(resultData);
  }

  /**
   * Pairs a recognition result with the id of the contact it belongs to. Both values are non-null
   * and fixed at construction, and equality and hashing use both.
   */
  public static final class ContactResult {
    public final RecognitionResult recognitionResult;

    public final String contactId;

    public ContactResult(RecognitionResult recognitionResult, String contactId) {
      Intrinsics.checkParameterIsNotNull(recognitionResult, "recognitionResult");
      Intrinsics.checkParameterIsNotNull(contactId, "contactId");
      this.recognitionResult = recognitionResult;
      this.contactId = contactId;
    }

    public final RecognitionResult getRecognitionResult() {
      return this.recognitionResult;
    }

    public final String getContactId() {
      return this.contactId;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ContactResult) {
          ContactResult result = (ContactResult)other;
          if (!Intrinsics.areEqual(this.recognitionResult, result.recognitionResult) ||
              !Intrinsics.areEqual(this.contactId, result.contactId))
            return false;
          return true;
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      RecognitionResult recognition = this.recognitionResult;
      // The hash is contactId's hash plus 31 times the recognition hash. For a recognition hash of
      // 2 and an id hash of 5, the result is 2*31+5 = 67. The null branches never apply to
      // constructed instances, because the constructor rejects null.
      int recognitionHash = (recognition != null ? recognition.hashCode() : 0) * 31;
      String contact = this.contactId;
      int result = (contact != null ? contact.hashCode() : 0) + recognitionHash;
      return result;
    }

    @Override
    public String toString() {
      return "ContactResult(recognitionResult=" + this.recognitionResult + ", contactId=" + this.contactId + ")";
    }

    /**
     * Builds a fresh instance from the arguments alone, applying the same null checks; this
     * instance's values are not used.
     */
    public final ContactResult copy(RecognitionResult recognitionResult, String contactId) {
      Intrinsics.checkParameterIsNotNull(recognitionResult, "recognitionResult");
      Intrinsics.checkParameterIsNotNull(contactId, "contactId");
      return new ContactResult(recognitionResult, contactId);
    }
  }
}
