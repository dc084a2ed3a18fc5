/*
 * View-state proxy for RootView in the Moxy pattern: each interface call is wrapped in a command
 * object, recorded in the command queue, and then delivered to every currently attached view. All
 * five commands use OneExecutionStateStrategy, which keeps a command queued only until it has been
 * applied once. With no view attached, a method returns before afterApply, so the command stays
 * queued and the next view to attach receives it; when views are present, afterApply drops it
 * after the loop.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class RootMvpView extends ViewStateBase<RootView> implements RootView {
  @Override
  public void dismissDialog() {
    DismissDialogCommand dismissDialogCommand
        = new DismissDialogCommand();
    // beforeApply must come before the view check; otherwise a call made while no view is attached
    // would be lost instead of queued.
    mViewCommands.beforeApply(dismissDialogCommand);

    Set<RootView> mViews = this.mViews;
    // A null or empty view set returns early and keeps the command for replay when a view
    // attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (RootView view : this.mViews) {
      view.dismissDialog();
    }

    // Removes the command after delivery, so a view attached later does not run the dismissal
    // again.
    mViewCommands.afterApply(dismissDialogCommand);
  }

  @Override
  public void sendAnalyticsDialogAccepted() {
    SendAnalyticsDialogAcceptedCommand sendAnalyticsDialogAcceptedCommand
        = new SendAnalyticsDialogAcceptedCommand();
    // Same queue-then-deliver order as dismissDialog, so this acceptance reaches views at most
    // once.
    mViewCommands.beforeApply(sendAnalyticsDialogAcceptedCommand);

    Set<RootView> mViews = this.mViews;
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (RootView view : this.mViews) {
      view.sendAnalyticsDialogAccepted();
    }

    mViewCommands.afterApply(sendAnalyticsDialogAcceptedCommand);
  }

  @Override
  public void sendAdsDialogAccepted() {
    SendAdsDialogAcceptedCommand sendAdsDialogAcceptedCommand
        = new SendAdsDialogAcceptedCommand();
    mViewCommands.beforeApply(sendAdsDialogAcceptedCommand);

    Set<RootView> mViews = this.mViews;
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (RootView view : this.mViews) {
      view.sendAdsDialogAccepted();
    }

    mViewCommands.afterApply(sendAdsDialogAcceptedCommand);
  }

  @Override
  public void showAdsView() {
    ShowAdsViewCommand showAdsViewCommand
        = new ShowAdsViewCommand();
    mViewCommands.beforeApply(showAdsViewCommand);

    Set<RootView> mViews = this.mViews;
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (RootView view : this.mViews) {
      view.showAdsView();
    }

    mViewCommands.afterApply(showAdsViewCommand);
  }

  @Override
  public void showAnalyticsView() {
    ShowAnalyticsViewCommand showAnalyticsViewCommand
        = new ShowAnalyticsViewCommand();
    mViewCommands.beforeApply(showAnalyticsViewCommand);

    Set<RootView> mViews = this.mViews;
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (RootView view : this.mViews) {
      view.showAnalyticsView();
    }

    mViewCommands.afterApply(showAnalyticsViewCommand);
  }

  /**
   * Command objects are what the queue stores; apply runs on replay to a newly attached view, and
   * the first constructor argument is the command's tag.
   */
  public class DismissDialogCommand extends ViewCommand<RootView> {
    public DismissDialogCommand() {
      super("dismissDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RootView view) {
      view.dismissDialog();
    }
  }

  public class SendAnalyticsDialogAcceptedCommand extends ViewCommand<RootView> {
    public SendAnalyticsDialogAcceptedCommand() {
      super("sendAnalyticsDialogAccepted", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RootView view) {
      view.sendAnalyticsDialogAccepted();
    }
  }

  public class SendAdsDialogAcceptedCommand extends ViewCommand<RootView> {
    public SendAdsDialogAcceptedCommand() {
      super("sendAdsDialogAccepted", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RootView view) {
      view.sendAdsDialogAccepted();
    }
  }

  public class ShowAdsViewCommand extends ViewCommand<RootView> {
    public ShowAdsViewCommand() {
      super("showAdsView", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RootView view) {
      view.showAdsView();
    }
  }

  public class ShowAnalyticsViewCommand extends ViewCommand<RootView> {
    public ShowAnalyticsViewCommand() {
      super("showAnalyticsView", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RootView view) {
      view.showAnalyticsView();
    }
  }
}
