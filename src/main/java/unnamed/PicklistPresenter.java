/*
 * Presents the picklist values of one export field and saves the value the user picks. On first
 * attach it loads the field, and showPicklistValues stores it and builds parallel lists of export
 * values and display labels. It then tells the view the field label, the values, a title and which
 * row is checked. A click saves the export value at that row. Every subscription goes into one
 * composite that is cleared on destroy.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@InjectViewState
public final class PicklistPresenter extends PickValuePresenter {

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public final ExportInteractor exportInteractor;

    public final SchedulerProvider schedulerProvider;

    public final Analytics2 analyticsInteractor;

    public ExportSubscription exportSubscription;
    public FieldExportData exportState;
    public List<PicklistExportValue> picklistItems = Collections.emptyList();

    public PicklistPresenter(ExportInteractor exportInteractor, SchedulerProvider schedulerProvider,
            ScreenNavigator3 router, Analytics2 analyticsInteractor) {
        super(router);
        this.exportInteractor = exportInteractor;
        this.schedulerProvider = schedulerProvider;
        this.analyticsInteractor = analyticsInteractor;
    }

    @Override
    public void onFirstViewAttach() {
        ExportSubscription subscription = exportInteractor
                .loadField(getFieldNameKey())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(this::showPicklistValues);
        DisposableUtils.addTo(subscription, subscriptions);
    }

    @Override
    public void onItemClick(int position) {
        // Clicks are ignored until the field has loaded and while a save is in flight. The error
        // handler resets exportSubscription to null, so a failed save can be retried by clicking
        // again.
        if (exportState == null || exportSubscription != null) return;
        exportSubscription = exportInteractor
                .saveField(exportState.getFieldInfo().getNameKey(), picklistItems.get(position))
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ReleaseRunnable(this), error -> exportSubscription = null);
        DisposableUtils.addTo(exportSubscription, subscriptions);
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
    }

    @Override
    public void onBackPressed() {
        // Back press only records an analytics event here.
        analyticsInteractor.trackSfExportFieldSettingsScreen();
    }

    public final void showPicklistValues(FieldExportData export) {
        exportState = export;

        // The two lists stay index-aligned: row n of the labels shown on screen maps to
        // picklistItems entry n, which onItemClick saves.
        List<PicklistExportValue> localizedValues = new ArrayList<>();
        List<BcrValue> values = new ArrayList<>();

        for (PicklistItem entry : export.getFieldInfo().getPicklistItems()) {
            localizedValues.add(new PicklistExportValue(entry.getValue()));
            values.add(new BcrValue(entry.getLabel()));
        }

        // Replaced only after both lists are built, so click positions match the labels sent to
        // the view below.
        picklistItems = localizedValues;

        // position of the current export value, or -1 when it is not in the list
        ExportParams value = export.getBcrExportValue();
        int selectedPosition = -1;
        for (int position = 0; position < localizedValues.size(); position++) {
            PicklistExportValue localizedValue = localizedValues.get(position);
            // Compares a PicklistExportValue against the ExportParams value, so a match depends on
            // that equals implementation. With no match the checked row stays -1.
            if (localizedValue.equals(value)) {
                selectedPosition = position;
                break;
            }
        }

        getViewState().showSalesforceFieldName(export.getFieldInfo().getLabel());
        getViewState().showValues(values);
        getViewState().showRadioGroupTitle(R.string.salesforce_picklist_values);
        getViewState().setChecked(selectedPosition);
    }

}
