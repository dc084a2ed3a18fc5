/*
 * Sits between a presenter and its CustomMoreView instances, using mViewCommands and mViews from
 * ViewStateBase. Every call follows one order: build a command, pass it to beforeApply, and return
 * early if no view is attached. Otherwise it calls each view with the same argument and finally
 * passes the command to afterApply. Twelve calls share this shape and differ only in name and in
 * carrying a String, boolean, int or nothing. What the command store keeps between those two steps
 * is left to OneExecutionStateStrategy.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Set;

/**
 * Relays each CustomMoreView call to every attached view and records it as a command, so views
 * attached later can be brought up to date; each method wraps its argument in a command object
 * tagged with the method name and OneExecutionStateStrategy.class.
 */
public class ViewCommandDispatcher extends ViewStateBase<CustomMoreView> implements CustomMoreView {

	@Override
	public void updateOldLogin(String value) {
		// The command is created and recorded before the view check, so a call is recorded even
		// when nothing is attached.
		UpdateOldLoginCommand injectCommand = new UpdateOldLoginCommand(value);
		mViewCommands.beforeApply(injectCommand);

		// With a null or empty view set the loop is skipped and so is the afterApply step at the end,
		// leaving the command only in its recorded state.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		// Views are called directly with the argument; the command's apply method is not used on
		// this path.
		for (CustomMoreView view : mViews) {
			view.updateOldLogin(value);
		}
		// Reached only after every attached view has been called, never on the early return.
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * Holds the argument so the same call can be replayed later onto any view through apply.
	 */
	public class UpdateOldLoginCommand extends ViewCommand<CustomMoreView> {
		public final String value;

		/**
		 * The tag passed to super is the CustomMoreView method name that apply calls.
		 */
		public UpdateOldLoginCommand(String value) {
			super("updateOldLogin", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.updateOldLogin(value);
		}
	}

	/**
	 * False is recorded and forwarded just like true; repeating the same flag makes a fresh
	 * command each time rather than being skipped.
	 */
	@Override
	public void changeStateShowRecognitionQualityDialog(boolean value) {
		ChangeRecognitionQualityDialogCommand injectCommand = new ChangeRecognitionQualityDialogCommand(value);
		mViewCommands.beforeApply(injectCommand);

		// A null set and an empty set both return here, after beforeApply has run.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.changeStateShowRecognitionQualityDialog(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * Keeps the flag as a primitive boolean, so a replay always has a definite true or false.
	 */
	public class ChangeRecognitionQualityDialogCommand extends ViewCommand<CustomMoreView> {
		public final boolean value;

		public ChangeRecognitionQualityDialogCommand(boolean value) {
			super("changeStateShowRecognitionQualityDialog", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.changeStateShowRecognitionQualityDialog(value);
		}
	}

	/**
	 * No range check happens, so any int, negative ones included, reaches the views as given.
	 */
	@Override
	public void updateSyncUrlMode(int value) {
		UpdateSyncUrlModeCommand injectCommand = new UpdateSyncUrlModeCommand(value);
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.updateSyncUrlMode(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * A mode of 2 recorded here is replayed later as updateSyncUrlMode(2) on whichever view apply
	 * receives.
	 */
	public class UpdateSyncUrlModeCommand extends ViewCommand<CustomMoreView> {
		public final int value;

		public UpdateSyncUrlModeCommand(int value) {
			super("updateSyncUrlMode", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.updateSyncUrlMode(value);
		}
	}

	/**
	 * Null or empty strings are recorded and forwarded unchanged; the value is not validated as a
	 * URL here.
	 */
	@Override
	public void updateCustomSyncUrl(String value) {
		UpdateCustomSyncUrlCommand injectCommand = new UpdateCustomSyncUrlCommand(value);
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.updateCustomSyncUrl(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * Holds the String reference exactly as passed; apply hands that same reference to the view.
	 */
	public class UpdateCustomSyncUrlCommand extends ViewCommand<CustomMoreView> {
		public final String value;

		public UpdateCustomSyncUrlCommand(String value) {
			super("updateCustomSyncUrl", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.updateCustomSyncUrl(value);
		}
	}

	/**
	 * Only the view acts on this flag; this method records and forwards it without reading it.
	 */
	@Override
	public void changeStateForceCrashApp(boolean value) {
		ChangeForceCrashAppCommand injectCommand = new ChangeForceCrashAppCommand(value);
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.changeStateForceCrashApp(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * apply replays the stored flag, so a command built with true always reapplies true.
	 */
	public class ChangeForceCrashAppCommand extends ViewCommand<CustomMoreView> {
		public final boolean value;

		public ChangeForceCrashAppCommand(boolean value) {
			super("changeStateForceCrashApp", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.changeStateForceCrashApp(value);
		}
	}

	/**
	 * Two calls with opposite flags produce two separate commands, handled in call order.
	 */
	@Override
	public void changeStateDurationBetweenDialogs(boolean value) {
		ChangeDurationBetweenDialogsCommand injectCommand = new ChangeDurationBetweenDialogsCommand(value);
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.changeStateDurationBetweenDialogs(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * Each instance carries one boolean; this class does not merge it with earlier commands of the
	 * same tag.
	 */
	public class ChangeDurationBetweenDialogsCommand extends ViewCommand<CustomMoreView> {
		public final boolean value;

		public ChangeDurationBetweenDialogsCommand(boolean value) {
			super("changeStateDurationBetweenDialogs", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.changeStateDurationBetweenDialogs(value);
		}
	}

	/**
	 * Broadcasts in the iteration order of mViews, so views see the flag one after another on the
	 * calling thread.
	 */
	@Override
	public void changeStateShowWhatsNewDialog(boolean value) {
		ChangeWhatsNewDialogCommand injectCommand = new ChangeWhatsNewDialogCommand(value);
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.changeStateShowWhatsNewDialog(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * The value is fixed at construction; the final field cannot change before a replay.
	 */
	public class ChangeWhatsNewDialogCommand extends ViewCommand<CustomMoreView> {
		public final boolean value;

		public ChangeWhatsNewDialogCommand(boolean value) {
			super("changeStateShowWhatsNewDialog", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.changeStateShowWhatsNewDialog(value);
		}
	}

	/**
	 * The string goes to every attached view unchanged; with no views it is only recorded.
	 */
	@Override
	public void updateCustomOcrUrl(String value) {
		UpdateCustomOcrUrlCommand injectCommand = new UpdateCustomOcrUrlCommand(value);
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.updateCustomOcrUrl(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * Replays the stored string on the single view passed to apply.
	 */
	public class UpdateCustomOcrUrlCommand extends ViewCommand<CustomMoreView> {
		public final String value;

		public UpdateCustomOcrUrlCommand(String value) {
			super("updateCustomOcrUrl", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.updateCustomOcrUrl(value);
		}
	}

	/**
	 * Like updateSyncUrlMode, the int is forwarded without any range check.
	 */
	@Override
	public void updateOcrPromoUrlMode(int value) {
		UpdateOcrPromoUrlModeCommand injectCommand = new UpdateOcrPromoUrlModeCommand(value);
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.updateOcrPromoUrlMode(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * Stores the int as given, so a replay of a 0 mode sends exactly 0.
	 */
	public class UpdateOcrPromoUrlModeCommand extends ViewCommand<CustomMoreView> {
		public final int value;

		public UpdateOcrPromoUrlModeCommand(int value) {
			super("updateOcrPromoUrlMode", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.updateOcrPromoUrlMode(value);
		}
	}

	/**
	 * The int reaches every attached view in the same call; no view is skipped because of its
	 * value.
	 */
	@Override
	public void updateGdpr(int value) {
		UpdateGdprCommand injectCommand = new UpdateGdprCommand(value);
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.updateGdpr(value);
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * apply repeats updateGdpr with the stored int on the given view.
	 */
	public class UpdateGdprCommand extends ViewCommand<CustomMoreView> {
		public final int value;

		public UpdateGdprCommand(int value) {
			super("updateGdpr", OneExecutionStateStrategy.class);
			this.value = value;
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.updateGdpr(value);
		}
	}

	/**
	 * Takes no argument, yet each call still builds a new command, so two quick calls give two
	 * separate toast commands.
	 */
	@Override
	public void showFailedToConsumeToast() {
		ShowFailedToConsumeToastCommand injectCommand = new ShowFailedToConsumeToastCommand();
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.showFailedToConsumeToast();
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * Has no fields; the tag name alone tells this command apart.
	 */
	public class ShowFailedToConsumeToastCommand extends ViewCommand<CustomMoreView> {
		
		public ShowFailedToConsumeToastCommand() {
			super("showFailedToConsumeToast", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.showFailedToConsumeToast();
		}
	}

	/**
	 * Follows the same record, broadcast and afterApply order as the argument-carrying calls.
	 */
	@Override
	public void showConsumedSuccessfullyToast() {
		ShowConsumedSuccessfullyToastCommand injectCommand = new ShowConsumedSuccessfullyToastCommand();
		mViewCommands.beforeApply(injectCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CustomMoreView view : mViews) {
			view.showConsumedSuccessfullyToast();
		}
		mViewCommands.afterApply(injectCommand);
	}

	/**
	 * apply only triggers the toast call; there is no value to replay.
	 */
	public class ShowConsumedSuccessfullyToastCommand extends ViewCommand<CustomMoreView> {
		
		public ShowConsumedSuccessfullyToastCommand() {
			super("showConsumedSuccessfullyToast", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CustomMoreView mvpView) {
			mvpView.showConsumedSuccessfullyToast();
		}
	}
}
