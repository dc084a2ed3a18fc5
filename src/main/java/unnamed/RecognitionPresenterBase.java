/*
 * ViewStateBase bound to AppMvpView that also implements AppMvpView itself and adds no members.
 */
package unnamed;

public class RecognitionPresenterBase extends ViewStateBase<AppMvpView> implements AppMvpView {
}
