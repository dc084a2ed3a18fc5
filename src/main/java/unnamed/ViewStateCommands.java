/*
 * Relays OptionsView calls to every attached view and records each call as a command in
 * mViewCommands. Each method registers its command with beforeApply and stops early if no view is
 * attached. Otherwise it calls the same method on each view and finishes with afterApply. The two
 * notifications use OneExecutionStateStrategy, and showViewState uses AddToEndSingleStrategy.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Set;

public class ViewStateCommands extends ViewStateBase<OptionsView> implements OptionsView {
    @Override public void notifyAnalyticsAccepted() {
        NotifyAnalyticsAcceptedCommand command = new NotifyAnalyticsAcceptedCommand();
        // Registered before the view check, so a call made while no view is attached is still
        // recorded.
        mViewCommands.beforeApply(command);

        Set<OptionsView> mViews = this.mViews;
        // On this path afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OptionsView view: this.mViews) {
            view.notifyAnalyticsAccepted();
        }

        mViewCommands.afterApply(command);
    }

    public class NotifyAnalyticsAcceptedCommand extends ViewCommand<OptionsView> {

        public NotifyAnalyticsAcceptedCommand() {
            // The tag string matches the method name. showViewState passes AddToEndSingleStrategy here instead of
            // OneExecutionStateStrategy.
            super("notifyAnalyticsAccepted", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OptionsView view) {
            view.notifyAnalyticsAccepted();
        }
    }


    @Override public void showViewState(ViewState viewState) {
        ShowViewStateCommand command = new ShowViewStateCommand(viewState);
        mViewCommands.beforeApply(command);

        Set<OptionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OptionsView view: this.mViews) {
            view.showViewState(viewState);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowViewStateCommand extends ViewCommand<OptionsView> {
        /**
         * Kept so that apply can replay the same state on a view that attaches later.
         */
        public final ViewState viewState;

        public ShowViewStateCommand(ViewState viewState) {
            super("showViewState", AddToEndSingleStrategy.class);
            this.viewState = viewState;
        }

        @Override
        public void apply(OptionsView view) {
            view.showViewState(viewState);
        }
    }


    /**
     * Takes no argument, so its command carries no fields and apply simply repeats the call.
     */
    @Override public void notifyTooLowLanguages() {
        NotifyTooLowLanguagesCommand command = new NotifyTooLowLanguagesCommand();
        mViewCommands.beforeApply(command);

        Set<OptionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OptionsView view: this.mViews) {
            view.notifyTooLowLanguages();
        }

        mViewCommands.afterApply(command);
    }

    public class NotifyTooLowLanguagesCommand extends ViewCommand<OptionsView> {

        public NotifyTooLowLanguagesCommand() {
            // With OneExecutionStateStrategy the command is dropped after one view applies it, so
            // later views do not get this notification again.
            super("notifyTooLowLanguages", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OptionsView view) {
            view.notifyTooLowLanguages();
        }
    }

}
