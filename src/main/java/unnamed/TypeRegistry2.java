/*
 * Performs all registrations in its constructor: six types are registered directly, and five are
 * each paired through dependsOn with another type and registered with registerBinding.
 */
package unnamed;

public final class TypeRegistry2 extends ObserverRegistry {
   public TypeRegistry2() {
       createObserver(SalesforceInfoStorage.class).register();
       createObserver(SalesforceRepository.class).register();
       createObserver(ContactFormatter.class).register();
       createObserver(FieldMappingStorage.class).register();
       createObserver(SalesforceSyncRepository.class).register();
       // DataStore and ExportInteractor are both paired with PendingWriter.
       createObserver(DataStore.class).dependsOn(PendingWriter.class).registerBinding();
       createObserver(ExportInteractor.class).dependsOn(PendingWriter.class).registerBinding();
       createObserver(MappingInteractor.class).dependsOn(MappingInteractorImpl.class).registerBinding();
       createObserver(DialogSource.class).dependsOn(AuthManager.class).registerBinding();
       createObserver(ErrorMapper2.class).register();
       createObserver(UriResolver.class).dependsOn(FileUriRepository.class).registerBinding();
   }
}
