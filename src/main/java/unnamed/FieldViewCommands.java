/*
 * Relays MessageView calls to every attached view and records each call as a command object in
 * mViewCommands. Each method builds its command, passes it to beforeApply, forwards the call to
 * all views and then passes it to afterApply. The strategy class given to each command decides how
 * that command is kept for views that attach later.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Set;

public class FieldViewCommands extends ViewStateBase<MessageView> implements MessageView {

    @Override
    public void showFieldName(String fieldName) {
        ShowFieldNameCommand command = new ShowFieldNameCommand(fieldName);
        // beforeApply runs before the empty-view check, so the command is recorded even when no
        // view is attached.
        mViewCommands.beforeApply(command);

        Set<MessageView> mViews = this.mViews;
        // With no view attached, the method returns here and afterApply is never called for this
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessageView view: this.mViews) {
            view.showFieldName(fieldName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Keeps the argument so that apply can replay the same call on a view.
     */
    public class ShowFieldNameCommand extends ViewCommand<MessageView> {
        public final String fieldName;

        public ShowFieldNameCommand(String fieldName) {
            // showFieldName and showError pass AddToEndSingleStrategy, while showValue passes OneExecutionStateStrategy. The string tags
            // the command by its method name.
            super("showFieldName", AddToEndSingleStrategy.class);
            this.fieldName = fieldName;
        }

        @Override
        public void apply(MessageView view) {
            view.showFieldName(fieldName);
        }
    }


    @Override public void showValue(String value) {
        ShowValueCommand command = new ShowValueCommand(value);
        mViewCommands.beforeApply(command);

        Set<MessageView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessageView view: this.mViews) {
            view.showValue(value);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowValueCommand extends ViewCommand<MessageView> {
        public final String value;

        public ShowValueCommand(String value) {
            // Under OneExecutionStateStrategy the command is dropped once it has been applied, so
            // a view that attaches later does not get the value again.
            super("showValue", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MessageView view) {
            view.showValue(value);
        }
    }


    @Override public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        Set<MessageView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MessageView view: this.mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<MessageView> {
        public final String message;

        public ShowErrorCommand(String message) {
            // Under AddToEndSingleStrategy an older command of the same type is removed, so only
            // the newest error message is kept for replay.
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MessageView view) {
            view.showError(message);
        }
    }

}
