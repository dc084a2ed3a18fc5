package unnamed;

import android.app.Application;
import android.content.Context;

import com.mitavik.mobile.bcr.data.repository.sync.SyncApi;
import com.google.gson.Gson;

public final class AppModule extends ObserverRegistry {
   public AppModule(Application application) {
      super();
      Intrinsics.checkNotNullParameter(application, "application");
      // The router is the one of the app's Cicerone, so every scope using this module navigates
      // through the navigator that the current screen attached to its holder.
      createObserver(ScreenNavigator3.class).toInstance(AppComponent.cicerone.getRouter());
      // Context is bound to the application context, not an Activity, so it may outlive any
      // screen.
      createObserver(Context.class).toInstance(application.getApplicationContext());
      createObserver(Application.class).toInstance(application);
      createObserver(PromoLinks.class).toInstance(new PromoLinks());
      // The core and utility modules under the names that AppInitializer installs them by.
      createObserver(PersistenceModule.class);
      createObserver(Clock.class).singleton();
      createObserver(ProviderModule.class);
      createObserver(BindingsModule.class);
      createObserver(InstallUpdateCheckerImpl.class).to(InstallUpdateChecker.class).singletonInScope();
      // The cloud sync's repository, under the interface that the sync's callers use.
      createObserver(CardsUploadApi.class).to(SyncRepository.class).singletonInScope();
      createObserver(SyncCallback.class).to(SyncPreferences.class).singletonInScope();
      createObserver(RxService.class).to(CardSyncUseCase.class).singletonInScope();
      createObserver(DialogScheduler.class).to(DialogPolicy.class).singletonInScope();
      createObserver(DateFormatter.class).singleton();
      // The sync's card database (SyncRepository's syncDatabaseManager) and the card database: the
      // process's one DatabaseManager, which the screens and services reach by requireInstance().
      createObserver(CardContactSync.class).singleton();
      createObserver(DatabaseManager.class).toInstance(DatabaseManager.getInstance(application.getApplicationContext()));
      createObserver(ItemRepository2.class).to(ItemRepositoryImpl.class).singletonInScope();
      // Gson is built by GsonProvider and the provided instance is kept as a singleton.
      createObserver(Gson.class).toProvider(GsonProvider.INSTANCE).providesSingleton();
      // SyncApi is produced by SyncApiProvider, a provider class.
      createObserver(SyncApi.class).toProviderClass(SyncApiProvider.class);
      createObserver(TokenConstants.class).singleton();
      createObserver(DevicePropertiesInteractor.class).to(TabletChecker.class).singletonInScope();
      // Both helpers run last and add their bindings to the same module.
      bindSecondaryModules();
      bindPromoModules();
   }

   public final void bindSecondaryModules() {
      createObserver(StartupNavigator.class).singleton();
      createObserver(ActivityCallbacks.class).to(ActivityCallbacksImpl.class).singletonInScope();
      createObserver(ListItemData.class).to(GdprDialogResources.class).singletonInScope();
      // The HTTP client binding is marked eager, unlike the other bindings in this module.
      createObserver(OkHttpClient.class).toProviderClass(OkHttpClientProvider.class).eager();
   }

   public final void bindPromoModules() {
      createObserver(Task.class).to(SchedulerBackedTask.class).singletonInScope();
      createObserver(LifecycleCallback.class).to(ActivityOwner.class).singletonInScope();
      createObserver(StorageRepository.class).to(ExternalStorageRepository.class).singletonInScope();
      createObserver(DatabaseCopier.class).singletonInScope();
      createObserver(ViewRelays.class).singleton();
      // The rescan dialog's end of the migration events (MigrationPresenter's MigrationEvents, joined
      // to the steps' ViewRelays above), made once.
      createObserver(MigrationEvents.class).singleton();
   }
}
