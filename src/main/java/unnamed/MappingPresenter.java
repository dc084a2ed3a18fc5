/*
 * Presenter for the field-matching screen. It loads field infos when the first view attaches and
 * saves edited ones through MappingInteractor. Both results are delivered on the UI scheduler.
 * Each subscription is added to disposables, so onDestroy cancels any load or save still running.
 * A save subscription is also kept in subscription, which onFieldsChanged checks before starting
 * another.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

@InjectViewState
public final class MappingPresenter extends ScreenPresenter {
   public final MappingInteractor mappingInteractor;
   public final SchedulerProvider schedulerProvider;
   public final Analytics2 analyticsInteractor;
   public final LifecycleBus disposables;
   public Disposable subscription;

   public MappingPresenter(MappingInteractor mappingInteractor, SchedulerProvider schedulerProvider, ScreenNavigator3 router, Analytics2 analyticsInteractor) {
      super(router);
      Intrinsics.checkParameterIsNotNull(mappingInteractor, "mappingInteractor");
      Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
      Intrinsics.checkParameterIsNotNull(router, "router");
      Intrinsics.checkParameterIsNotNull(analyticsInteractor, "analyticsInteractor");
      this.mappingInteractor = mappingInteractor;
      this.schedulerProvider = schedulerProvider;
      this.analyticsInteractor = analyticsInteractor;
      // Collects every subscription this presenter starts, so all of them can be cancelled in one
      // call.
      this.disposables = new LifecycleBus();
   }

   @Override
   public void onExit() {
      // Leaving the screen records an analytics event.
      this.analyticsInteractor.trackSfAddFieldsMatchingScreen();
   }

   @Override
   public void onDestroy() {
      // Cancels the pending load and save subscriptions, so no callback reaches a destroyed view.
      this.disposables.dispose();
   }

   @Override
   public void onFirstViewAttach() {
      // The loaded list is handed to HandleFieldInfoListFunction, which calls back into this
      // presenter on the UI thread.
      Single single = this.mappingInteractor.loadFieldInfos().observeOn(this.schedulerProvider.ui());
      HandleFieldInfoListFunction handler = new HandleFieldInfoListFunction(this);
      Disposable disposable = single.subscribe(new ConsumerAdapter4(handler));
      Intrinsics.checkExpressionValueIsNotNull(disposable, "mappingInteractor\n      \u2026be(::handleFieldInfoList)");
      // Registering the load means onDestroy can cancel it.
      DisposableUtils.addTo(disposable, this.disposables);
   }

   @Override
   public void onFieldsChanged(List<FieldInfo> fieldInfos) {
      Intrinsics.checkParameterIsNotNull(fieldInfos, "fieldInfos");
      // Only one save may run at a time.
      if (this.subscription != null) {
         return;
      }
      // The completion action MappingSavedAction runs on the UI scheduler once the save finishes;
      // subscribe is called without an error handler.
      Disposable disposable = this.mappingInteractor.saveFieldInfos(fieldInfos)
            .observeOn(this.schedulerProvider.ui())
            .doOnComplete(new MappingSavedAction(this))
            .subscribe();
      Intrinsics.checkExpressionValueIsNotNull(disposable, "mappingInteractor\n      \u2026             .subscribe()");
      DisposableUtils.addTo(disposable, this.disposables);
      // Kept so the null check above sees that a save has started.
      this.subscription = disposable;
   }
}
