/*
 * Implements CustomContactsView by wrapping each call, with its arguments captured, in a Command
 * and passing it to dispatch. dispatch records the command in the view command queue and applies
 * it to every attached view. Each command's tag is its method name, and its strategy decides how
 * long it stays. AddToEndSingleStrategy keeps lasting states such as loading, messages and the
 * free-card count; OneExecutionStateStrategy runs actions such as opening the store or a dialog.
 */
package unnamed;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * The card holder's view state: each call is recorded as a command and forwarded to the attached
 * views, so a view that attaches later is brought to the same state. Lasting states replace their
 * earlier command; one-time actions run once.
 */
public class CustomContactsViewState extends ViewStateBase<CustomContactsView> implements CustomContactsView {

    /**
     * A command pairs its tag with its strategy class. AddToEndSingleStrategy uses the tag to drop
     * the earlier command of the same name, so a replay shows only the latest value of each.
     */
    public abstract static class Command extends ViewCommand<CustomContactsView> {
        public Command(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }
    }

    public final void dispatch(Command command) {
        // The command is queued before the check for views, so with none attached it still waits
        // in the queue and reaches a view when one attaches.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CustomContactsView view : mViews) {
            command.apply(view);
        }
        // afterApply runs only when views got the command. For OneExecutionStateStrategy it
        // removes the command then, so a one-time action runs once instead of on every reattach.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setProgress(final int max) {
        // A new setProgress replaces any earlier one in the queue, so a reattaching view gets only
        // the latest maximum.
        dispatch(new Command("setProgress", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.setProgress(max);
            }
        });
    }

    @Override
    public void showMessage(final String msg) {
        dispatch(new Command("showMessage", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.showMessage(msg);
            }
        });
    }

    @Override
    public void showResult(final SyncStateHolder.UiState state) {
        dispatch(new Command("showResult", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.showResult(state);
            }
        });
    }

    @Override
    public void setButtons(final boolean backEnable, final boolean nextEnable, final boolean skipEnable, final int backGroundColor) {
        dispatch(new Command("setButtons", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.setButtons(backEnable, nextEnable, skipEnable, backGroundColor);
            }
        });
    }

    @Override
    public void showStep(final int visibleViewId) {
        dispatch(new Command("showStep", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.showStep(visibleViewId);
            }
        });
    }

    @Override
    public void setLoading(final boolean loading) {
        dispatch(new Command("setLoading", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.setLoading(loading);
            }
        });
    }

    @Override
    public void showAutoStop(final int errorCode) {
        // An auto stop is reported once rather than kept, so it does not show again when the view
        // reattaches.
        dispatch(new Command("showAutoStop", OneExecutionStateStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.showAutoStop(errorCode);
            }
        });
    }

    @Override
    public void showFreeCardsCount(final int cardsLeft, final int maxFreeCards) {
        dispatch(new Command("showFreeCardsCount", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.showFreeCardsCount(cardsLeft, maxFreeCards);
            }
        });
    }

    @Override
    public void showPremiumOfferState(final boolean isShow) {
        dispatch(new Command("showPremiumOfferState", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.showPremiumOfferState(isShow);
            }
        });
    }

    @Override
    public void openStore() {
        dispatch(new Command("openStore", OneExecutionStateStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.openStore();
            }
        });
    }

    @Override
    public void onPromoLink(final String promocode) {
        // The promo code is captured in the command, so a view that attaches before the command
        // runs still gets it.
        dispatch(new Command("onPromoLink", OneExecutionStateStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.onPromoLink(promocode);
            }
        });
    }

    @Override
    public void showDialog() {
        dispatch(new Command("showDialog", OneExecutionStateStrategy.class) {
            @Override
            public void apply(CustomContactsView view) {
                view.showDialog();
            }
        });
    }
}
