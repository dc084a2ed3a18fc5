/*
 * Marker view interface that ties this app's screens into the MvpView contract, with no methods of
 * its own.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface AppMvpView extends MvpView {

}
