/*
 * RecyclerView adapter for a list of recognition-language items, each bound together with the
 * current choice and a click listener. Items, choice and listener live in delegated properties
 * reached through a shared KProperty array, so every getter and setter goes through its delegate's
 * getValue or setValue. Rows fall into two view types by item class, but every holder comes from
 * the same factory.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {

    /**
     * Indexed 0 items, 1 choice, 2 listener. The static block fills it in that order, and every
     * accessor relies on those indices.
     */
    public static final KProperty[] properties;
    public static final Companion Companion;
    public final ReadWriteProperty items = AdapterDelegates.itemsDefault(AdapterDelegates.INSTANCE, null,
            ChoiceFactory.createDefault(LanguageDefaults.DEFAULT, false, 2, null), 1, null);
    public final ReadWriteProperty choice;
    public final ReadWriteProperty onRecognitionLanguageClickListener;

    static {
        KProperty[] propertyArray = new KProperty[3];
        // Each reference records the property name and getter signature that the delegate receives
        // when the property is read or written.
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(LanguageAdapter.class), "items", "getItems()Ljava/util/List;");
        Reflection.mutableProperty1(itemsProperty);
        propertyArray[0] = itemsProperty;
        MutablePropertyReference1Impl choiceProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(LanguageAdapter.class), "choice",
                "getChoice()Lcom/mitavik/mobile/widgets/recyclerview/Choice;");
        Reflection.mutableProperty1(choiceProperty);
        propertyArray[1] = choiceProperty;
        MutablePropertyReference1Impl listenerProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(LanguageAdapter.class), "onRecognitionLanguageClickListener",
                "getOnRecognitionLanguageClickListener()Lkotlin/jvm/functions/Function1;");
        Reflection.mutableProperty1(listenerProperty);
        propertyArray[2] = listenerProperty;
        properties = propertyArray;
        Companion = new Companion(null);
    }

    public LanguageAdapter() {
        Delegates delegates = Delegates.INSTANCE;
        // The choice starts as a new SingleChoice, and the listener below starts as null until
        // setOnRecognitionLanguageClickListener is called.
        Choice.SingleChoice singleChoice = new Choice.SingleChoice<>(true);
        this.choice = new LanguageChoiceProperty(singleChoice, singleChoice, this);
        Delegates delegates2 = Delegates.INSTANCE;
        this.onRecognitionLanguageClickListener = new LanguageClickListenerProperty(null, null, this);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The listener is handed to the holder on every bind, so a listener set later reaches rows
        // as they are rebound.
        viewHolder.setItemClickListener(getOnRecognitionLanguageClickListener());
        // The current choice is read on each bind, so a row reflects the selection as it stood at
        // its last bind.
        viewHolder.bind((RecognitionLanguagesViewState.LanguageItem) getItems().get(i), getChoice());
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public final Choice<OcrLanguage> getChoice() {
        return (Choice) this.choice.getValue(this, properties[1]);
    }

    public final List<RecognitionLanguagesViewState.LanguageItem> getItems() {
        return (List) this.items.getValue(this, properties[0]);
    }

    public final Function1<OcrLanguage, Unit> getOnRecognitionLanguageClickListener() {
        return (Function1) this.onRecognitionLanguageClickListener.getValue(this, properties[2]);
    }

    public final void setChoice(Choice<OcrLanguage> choice2) {
        // Null is rejected before the delegate sees it; the listener setter below has no such
        // check and accepts null.
        Intrinsics.checkNotNullParameter(choice2, "<set-?>");
        this.choice.setValue(this, properties[1], choice2);
    }

    public final void setOnRecognitionLanguageClickListener(Function1<? super OcrLanguage, Unit> function1) {
        this.onRecognitionLanguageClickListener.setValue(this, properties[2], function1);
    }

    public final void setItems(List<? extends RecognitionLanguagesViewState.LanguageItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items.setValue(this, properties[0], list);
    }

    @Override
    public int getItemViewType(int i) {
        int i2;
        // SystemLanguage rows get view type 1 and OtherLanguage rows get 2; any other item class
        // throws NoWhenBranchMatchedException.
        RecognitionLanguagesViewState.LanguageItem languageItem = (RecognitionLanguagesViewState.LanguageItem) getItems().get(i);
        if (languageItem instanceof RecognitionLanguagesViewState.LanguageItem.SystemLanguage) {
            i2 = 1;
        } else if (languageItem instanceof RecognitionLanguagesViewState.LanguageItem.OtherLanguage) {
            i2 = 2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return i2;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        LanguageViewHolder.Companion companion = LanguageViewHolder.COMPANION;
        Intrinsics.checkNotNullExpressionValue(from, "inflater");
        return companion.create(from, viewGroup);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
