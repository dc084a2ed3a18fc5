/*
 * Holds the views of one row in a list that maps card fields to Salesforce fields, and fills them
 * from an ExportState. bind stores the state and then runs the bind steps in a fixed order. Every
 * step, and every click handler, reads the stored state, so bind must run first or they throw an
 * uninitialized-property error. Row events report the state's name key to the TextCallback given
 * at construction. The switch events go to a listener that holds this holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

public final class SalesforceMappingViewHolder extends RecyclerView.ViewHolder {

  /**
   * Taken from the row view; used to resolve the background drawable and the text of the labels.
   */
  public final Context context;
  public final View background;
  public final TextView bcrFieldTypeText;
  public final TextView requiredSalesforceText;
  public final ConstraintLayout container;
  public final View deleteButton;
  public final TextView salesforceFieldText;
  public final TextView salesforceBooleanText;
  public final TextView bcrFieldText;
  public final SwitchCompat booleanSwitch;
  /**
   * Null until the first bind. Every reader checks it and throws an uninitialized-property error
   * when it is unset.
   */
  public ExportState state;
  public final TextCallback listener;

  /**
   * Resolves the state's background resource through AppCompatResources and sets it on the
   * background view.
   */
  public final void bindBackground() {
    Context context = this.context;
    ExportState state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    Drawable drawable = AppCompatResources.getDrawable(context, state.getBackgroundRes());
    this.background.setBackground(drawable);
  }

  public final void bindFieldType() {
    TextView textView = this.bcrFieldTypeText;
    Intrinsics.checkExpressionValueIsNotNull(textView, "bcrFieldTypeTextView");
    ExportState state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    textView.setText(state.getBcrFieldTypeText().getText(this.context));
  }

  /**
   * Shows or hides the required label and the delete button, then re-anchors the background's end
   * edge to match.
   */
  public final void bindRequiredState() {
    TextView requiredText = this.requiredSalesforceText;
    Intrinsics.checkExpressionValueIsNotNull(requiredText, "requiredSalesforceFieldTextView");
    ExportState state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    ViewUtils.setVisible(requiredText, state.isRequiredFieldTextVisible());
    View deleteButton = this.deleteButton;
    Intrinsics.checkExpressionValueIsNotNull(deleteButton, "deleteButton");
    state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    ViewUtils.setVisible(deleteButton, state.isDeleteButtonVisible());
    // Clones the container's current constraints, so only the background's end connection changes
    // when the set is applied.
    ConstraintSet builder = new ConstraintSet();
    builder.clone(this.container);
    state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    // Side 7 is ConstraintSet.END and 6 is START. Full screen pins the background's end to the
    // parent's end; otherwise the end meets the delete button's start.
    if(state.isFieldContainerFullScreen()) {
      builder.connect(R.id.salesforceMappingBackground, 7, ConstraintSet.PARENT_ID, 7, 0);
    } else {
      builder.connect(R.id.salesforceMappingBackground, 7, R.id.deleteMappingButton, 6, 0);
    }

    builder.applyTo(this.container);
  }

  /**
   * Sets visibility first and then the checked value, both from the current state.
   */
  public final void bindBooleanSwitch() {
    SwitchCompat switchView = this.booleanSwitch;
    Intrinsics.checkExpressionValueIsNotNull(switchView, "booleanFieldSwitch");
    ExportState state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    ViewUtils.setVisible(switchView, state.isBooleanSwitchVisible());
    switchView = this.booleanSwitch;
    Intrinsics.checkExpressionValueIsNotNull(switchView, "booleanFieldSwitch");
    state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    // This runs before bindClickListeners replaces the switch listener, so a listener attached on
    // an earlier bind is still in place when the checked value changes.
    switchView.setChecked(state.isBooleanSwitchValue());
  }

  public final void bindBcrField() {
    TextView textView = this.bcrFieldText;
    Intrinsics.checkExpressionValueIsNotNull(textView, "bcrFieldTextView");
    ExportState state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    textView.setText(state.getBcrFieldText().getText(this.context));
  }

  /**
   * The field label and the boolean label get the same Salesforce field text. Separate visibility
   * flags for each label, and for the card field label, decide which of them show.
   */
  public final void bindSalesforceFields() {
    TextView textView = this.salesforceFieldText;
    Intrinsics.checkExpressionValueIsNotNull(textView, "salesforceFieldTextView");
    ExportState state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    textView.setText(state.getSalesforceFieldText().getText(this.context));
    textView = this.salesforceBooleanText;
    Intrinsics.checkExpressionValueIsNotNull(textView, "salesforceFieldBooleanTextView");
    state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    textView.setText(state.getSalesforceFieldText().getText(this.context));
    textView = this.salesforceFieldText;
    Intrinsics.checkExpressionValueIsNotNull(textView, "salesforceFieldTextView");
    state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    ViewUtils.setVisible(textView, state.isSalesforceFieldTextVisible());
    textView = this.bcrFieldText;
    Intrinsics.checkExpressionValueIsNotNull(textView, "bcrFieldTextView");
    state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    ViewUtils.setVisible(textView, state.isBcrFieldTextVisible());
    textView = this.salesforceBooleanText;
    Intrinsics.checkExpressionValueIsNotNull(textView, "salesforceFieldBooleanTextView");
    state = this.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    ViewUtils.setVisible(textView, state.isSalesforceBooleanTextVisible());
  }

  public final void bindClickListeners() {
    // New listeners are attached on every bind, replacing those from the previous row.
    // The delete button removes the row's mapping; a tap on the row picks its card value.
    this.deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The state is read at click time, so the key reported is the one from the most recent
        // bind.
        listener.onTextEntered(access$getState$p(SalesforceMappingViewHolder.this).getNameKey());
      }
    });
    // The switch listener gets the holder itself.
    this.booleanSwitch.setOnCheckedChangeListener(new CheckedChangeListener2(this));
    this.background.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onTextSubmitted(access$getState$p(SalesforceMappingViewHolder.this).getNameKey());
      }
    });
  }

  /**
   * The state is assigned before any step, since each step reads it; listeners are attached last.
   */
  public final void bind(ExportState state) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    this.state = state;
    this.bindBackground();
    this.bindFieldType();
    this.bindRequiredState();
    this.bindBooleanSwitch();
    this.bindSalesforceFields();
    this.bindBcrField();
    this.bindClickListeners();
  }

  /**
   * Looks up each child view once. Only the background lookup is checked for null here; the others
   * are checked when a bind step uses them.
   */
  public SalesforceMappingViewHolder(View view, TextCallback listener) {
    super(view);
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
    this.context = view.getContext();
    View background = view.findViewById(R.id.salesforceMappingBackground);
    Intrinsics.checkExpressionValueIsNotNull(background, "view.findViewById<View>(\u2026esforceMappingBackground)");
    this.background = background;
    this.bcrFieldTypeText = (TextView)view.findViewById(R.id.bcrFieldTypeTextView);
    this.requiredSalesforceText = (TextView)view.findViewById(R.id.requiredSalesforceFieldTextView);
    // The row's root view must be a ConstraintLayout, because bindRequiredState edits its
    // constraints; any other root fails this cast.
    this.container = (ConstraintLayout)view;
    this.deleteButton = view.findViewById(R.id.deleteMappingButton);
    this.salesforceFieldText = (TextView)view.findViewById(R.id.salesforceFieldTextView);
    this.salesforceBooleanText = (TextView)view.findViewById(R.id.salesforceFieldBooleanTextView);
    this.bcrFieldText = (TextView)view.findViewById(R.id.bcrFieldTextView);
    this.booleanSwitch = (SwitchCompat)view.findViewById(R.id.booleanFieldSwitch);
  }

  /**
   * Static accessor that the anonymous listeners use to read the state; it throws when the state
   * was never bound.
   */
  public static final ExportState access$getState$p(SalesforceMappingViewHolder holder) {
    ExportState state = holder.state;
    if(state == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
    }

    return state;
  }

  /**
   * Static accessors that expose the switch and the listener to other classes.
   */
  public static final SwitchCompat access$getSwitch$p(SalesforceMappingViewHolder holder) {
    return holder.booleanSwitch;
  }

  public static final TextCallback access$getListener$p(SalesforceMappingViewHolder holder) {
    return holder.listener;
  }
}
