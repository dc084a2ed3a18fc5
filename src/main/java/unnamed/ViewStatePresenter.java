/*
 * Empty MvpPresenter for StateView, marked @InjectViewState so the MVP library supplies its view
 * state.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public class ViewStatePresenter extends MvpPresenter<StateView>
{
}
