/*
 * Lets the user pick the value mapped to one Salesforce field. After the view attaches, the
 * presenter loads the mapping for its field key. showMappingField then shows either the field's
 * picklist or the list of business-card fields. Each list fills bcrValues at the same indices as
 * the labels shown, and selectValue maps the entry at the chosen index. The result of that mapping
 * is handled on the main thread. All subscriptions are collected in one container and disposed
 * when the presenter is destroyed.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@InjectViewState
public final class PickBcrValuePresenter extends PickValuePresenter {

    public PickBcrValuePresenter(MappingInteractor mappingInteractor,
                                 SchedulerProvider schedulerProvider,
                                 ScreenNavigator3 router,
                                 Analytics2 analyticsInteractor) {
        super(router);
        this.mappingInteractor = mappingInteractor;
        this.schedulerProvider = schedulerProvider;
        this.analyticsInteractor = analyticsInteractor;
    }

    public final MappingInteractor mappingInteractor;
    public final SchedulerProvider schedulerProvider;
    public final Analytics2 analyticsInteractor;
    /**
     * Holds every subscription this presenter starts; onDestroy disposes all of them together.
     */
    public final LifecycleBus disposables = new LifecycleBus();
    /**
     * Once set, further selectValue calls return early, so only one mapping request is ever
     * started.
     */
    public Disposable mappingSubscription;

    /**
     * Index-aligned with the list of labels currently shown, so a checked position can be looked
     * up here.
     */
    public List<? extends PicklistBase> bcrValues;
    /**
     * Stays null until showMappingField runs, and selectValue does nothing while it is null.
     */
    public MappingItem selectedField;

    public static final Companion INSTANCE = new Companion((ConstructorMarker) null);

    // Business card fields offered as values for a text field
    public static final List<BaseCounter> FIELD_TYPES = CollectionUtils.listOf(new BaseCounter[]{
            FirstNameField.INSTANCE, LastNameField.INSTANCE, MiddleNameField.INSTANCE, FirstMiddleNameField.INSTANCE,
            JobTitleField.INSTANCE, OrganizationField.INSTANCE, NoteField.INSTANCE, AnyPhoneField.INSTANCE,
            WorkPhoneField.INSTANCE, MobilePhoneField.INSTANCE, OtherPhoneField.INSTANCE, FaxField.INSTANCE,
            EmailField.INSTANCE, WebsiteField.INSTANCE, StreetField.INSTANCE,
            CityField.INSTANCE, StateField.INSTANCE, PostalCodeMapping.INSTANCE,
            CountryField.INSTANCE, CountryCodeField.INSTANCE, ManualInput.INSTANCE});

    @Override
    public void onFirstViewAttach() {
        LifecycleBus subscription = this.disposables;
        FieldMappingLoadHandler handler = new FieldMappingLoadHandler(this);
        // The loaded mapping goes to the load handler, and the subscription is added to
        // disposables so onDestroy cancels it.
        Disposable mappinghandler = this.mappingInteractor.getMapping(getFieldNameKey()).subscribeOn(this.schedulerProvider.mainThread()).subscribe(new FunctionConsumer(handler));
        Intrinsics.checkNotNullExpressionValue(mappinghandler, "mappingInteractor\n      …e(::onFieldMappingLoaded)");
        DisposableUtils.addTo(mappinghandler, subscription);
    }

    public final void showBusinessCardFields(MappingItem field) {
        // Stays -1 when the field's current value matches none of the types; the first match found
        // wins.
        int selection = -1;
        int index = -1;
        Iterator<BaseCounter> itf = PickBcrValuePresenter.FIELD_TYPES.iterator();

        while(itf.hasNext()) {
            index++;
            BaseCounter type = itf.next();
            if (Intrinsics.areEqual((Object) field.getValue(), (Object) type)) {
                selection = index;
                break;
            }
        }

        List fieldTypes = FIELD_TYPES;
        Iterable $this$asBcrValues$iv = fieldTypes;
        // Initial capacity uses the size of the type list, with a fallback of 10.
        Collection destination$iv = new ArrayList(CollectionUtils.collectionSizeOrDefault($this$asBcrValues$iv, 10));
        Iterator itb = $this$asBcrValues$iv.iterator();

        while(itb.hasNext()) {
            Object t = itb.next();
            BaseCounter wo = (BaseCounter)t;
            // Each displayed label is built from the type's count().
            destination$iv.add(new BcrValue(wo.count()));
        }

        List bcrValues = (List)destination$iv;
        // Stores the types themselves, at the same positions as the labels shown, so selectValue
        // maps the chosen type.
        this.bcrValues = FIELD_TYPES;
        this.getViewState().showValues(bcrValues);
        this.getViewState().showRadioGroupTitle(R.string.salesforce_business_card_reader_fields);
        this.getViewState().setChecked(selection);
    }

    public final void showPicklist(MappingItem field) {
        // Each picklist item gives a wrapped value for mapping and its label for display, both at
        // the same index.
        List emails = (List)(new ArrayList());
        List uiValues = (List)(new ArrayList());
        Iterator itw = field.getFieldInfo().getPicklistItems().iterator();

        while(itw.hasNext()) {
            PicklistItem w = (PicklistItem)itw.next();
            emails.add(new PicklistValue(w.getValue()));
            uiValues.add(new BcrValue(w.getLabel()));
        }

        this.bcrValues = emails;
        int selection = -1;
        int index = -1;
        Iterator itwithIndex = emails.iterator();

        while(itwithIndex.hasNext()) {
            PicklistBase value = (PicklistBase)itwithIndex.next();
            index++;
            // The match is by equals between the wrapped value and the field's current value; the
            // index stays -1 if nothing matches.
            if (Intrinsics.areEqual(value, field.getValue())) {
                selection = index;
                break;
            }
        }

        this.getViewState().showValues(uiValues);
        this.getViewState().showRadioGroupTitle(R.string.salesforce_picklist_values);
        this.getViewState().setChecked(selection);
    }

    public final void showMappingField(MappingItem field) {
        this.selectedField = field;
        this.getViewState().showSalesforceFieldName(field.getFieldInfo().getLabel());
        // Picklist fields show their own items and text fields show the business-card types. Any
        // other type throws IllegalStateException, after selectedField and the field name have
        // already been set.
        switch(field.getFieldInfo().getType()) {
            case PICKLIST:
                this.showPicklist(field);
                break;
            case TEXT:
                this.showBusinessCardFields(field);
                break;
            default:
                throw new IllegalStateException("Unsupported type");
        }

    }

    @Override
    public void selectValue(int index) {
        MappingItem mappingItem = this.selectedField;
        if(mappingItem != null) {
            // Ignores any tap after the first mapping request has started, so the same field is
            // never mapped twice.
            if (this.mappingSubscription != null) {
                return;
            }

            MappingInteractor mappingInteractor = this.mappingInteractor;
            String field = mappingItem.getFieldInfo().getNameKey();
            List bcrValues = this.bcrValues;
            // Fails with an uninitialized-property error if no value list has been shown yet.
            if (bcrValues == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bcrValues");
            }

            LifecycleBus subscription = this.disposables;
            // The index must be within bcrValues. The mapping result is handled on the main thread
            // by the presenter's runnable.
            Disposable mappingSubscription = mappingInteractor.mapValue(field, (PicklistBase)bcrValues.get(index)).observeOn(this.schedulerProvider.mainThread()).subscribe(new PresenterRunnable(this));
            Intrinsics.checkNotNullExpressionValue(mappingSubscription, "mappingInteractor\n      …bscribe { router.exit() }");
            DisposableUtils.addTo(mappingSubscription, subscription);
            this.mappingSubscription = mappingSubscription;
        }
    }

    @Override
    public void reportAnalytics() {
        this.analyticsInteractor.trackSfMatchingFieldSettingsScreen();
    }

    @Override
    public void onDestroy() {
        // Cancels the mapping load and any running mapping request.
        this.disposables.dispose();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

}
