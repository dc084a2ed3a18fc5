/*
 * Adds no methods to MvpView; it only names a view type.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface LoadableView extends MvpView {
}
