/*
 * View-state proxy for PickValueView. Each view method wraps its arguments in a ViewCommand and
 * registers it with mViewCommands before applying it. It then forwards the call to every attached
 * view and reports the command applied. Commands carry a tag and AddToEndSingleStrategy, which
 * controls how the queue keeps them. A command can also replay later through its apply method.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;

public class PickValueViewState extends ViewStateBase<PickValueView> implements PickValueView {

	/**
	 * Replayable form of showRadioGroupTitle; with AddToEndSingleStrategy, a newer command of this
	 * kind replaces an earlier queued one.
	 */
	public class ShowRadioGroupTitleCommand extends ViewCommand<PickValueView> {
		public final int titleId;

		public ShowRadioGroupTitleCommand(int titleId) {
			super("showRadioGroupTitle", AddToEndSingleStrategy.class);
			this.titleId = titleId;
		}

		@Override
		public void apply(PickValueView mvpView) {
			mvpView.showRadioGroupTitle(titleId);
		}
	}

	@Override
	public void showRadioGroupTitle(int titleId) {
		ShowRadioGroupTitleCommand showRadioGroupTitleCommand = new ShowRadioGroupTitleCommand(titleId);
		// Registering comes first, so the command is queued even when no view is attached yet.
		mViewCommands.beforeApply(showRadioGroupTitleCommand);

		// With no views, the method returns before afterApply; the queued command remains for
		// replay through apply.
		if(mViews == null || mViews.isEmpty()) {
			return;
		}

		for(PickValueView view : mViews) {
			view.showRadioGroupTitle(titleId);
		}

		// Runs only after every attached view has received the call.
		mViewCommands.afterApply(showRadioGroupTitleCommand);
	}

	/**
	 * Replayable form of showSalesforceFieldName; it holds the field name string for later apply
	 * calls.
	 */
	public class ShowSalesforceFieldNameCommand extends ViewCommand<PickValueView> {
		public final String fieldName;

		public ShowSalesforceFieldNameCommand(String fieldName) {
			super("showSalesforceFieldName", AddToEndSingleStrategy.class);
			this.fieldName = fieldName;
		}

		@Override
		public void apply(PickValueView mvpView) {
			mvpView.showSalesforceFieldName(fieldName);
		}
	}

	@Override
	public void showSalesforceFieldName(String fieldName) {
		ShowSalesforceFieldNameCommand showSalesforceFieldNameCommand = new ShowSalesforceFieldNameCommand(fieldName);
		mViewCommands.beforeApply(showSalesforceFieldNameCommand);

		if(mViews == null || mViews.isEmpty()) {
			return;
		}

		for(PickValueView view : mViews) {
			view.showSalesforceFieldName(fieldName);
		}

		mViewCommands.afterApply(showSalesforceFieldNameCommand);
	}

	public class ShowValuesCommand extends ViewCommand<PickValueView> {
		/**
		 * The list is stored as passed, so changes made to it before a replay show up in that
		 * replay.
		 */
		public final List<BcrValue> values;

		public ShowValuesCommand(List<BcrValue> values) {
			super("showValues", AddToEndSingleStrategy.class);
			this.values = values;
		}

		@Override
		public void apply(PickValueView mvpView) {
			mvpView.showValues(values);
		}
	}

	@Override
	public void showValues(List<BcrValue> values) {
		ShowValuesCommand showValuesCommand = new ShowValuesCommand(values);
		mViewCommands.beforeApply(showValuesCommand);

		if(mViews == null || mViews.isEmpty()) {
			return;
		}

		for(PickValueView view : mViews) {
			view.showValues(values);
		}

		mViewCommands.afterApply(showValuesCommand);
	}

	public class SetCheckedCommand extends ViewCommand<PickValueView> {
		/**
		 * Holds the position to check; the value is passed through unchanged, with no range check
		 * here.
		 */
		public final int position;

		public SetCheckedCommand(int position) {
			super("setChecked", AddToEndSingleStrategy.class);
			this.position = position;
		}

		@Override
		public void apply(PickValueView mvpView) {
			mvpView.setChecked(position);
		}
	}

	@Override
	public void setChecked(int position) {
		SetCheckedCommand setCheckedCommand = new SetCheckedCommand(position);
		mViewCommands.beforeApply(setCheckedCommand);

		if(mViews == null || mViews.isEmpty()) {
			return;
		}

		for(PickValueView view : mViews) {
			view.setChecked(position);
		}

		mViewCommands.afterApply(setCheckedCommand);
	}
}
