/*
 * Presenter for the More screen, where each click handler makes exactly one router call. A handler
 * passes either a route key with an argument or only a screen key. Arguments come from PromoLinks,
 * from string resource ids, or from the share and email interactors, which are called at click
 * time. Analytics is touched only when the view is first attached.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.mitavik.mobile.bcr.lite.R;

/**
 * The "More" screen: other apps, contact, rating, sharing, the app's pages elsewhere, the
 * onboarding again, and About. Each item opens its screen through the router.
 */
public abstract class MorePresenter extends MvpPresenter<AppMvpView> {
    public final ShareDataFactory recommendToFriendDataInteractor;
    public final EmailDataInteractor emailDataInteractor;
    public final ScreenNavigator3 router;
    public final PromoLinks appLinkProvider;
    public final Analytics2 analytics;

    public MorePresenter(ShareDataFactory recommendToFriendDataInteractor, EmailDataInteractor emailDataInteractor,
                         ScreenNavigator3 router, PromoLinks appLinkProvider, Analytics2 analytics) {
        this.recommendToFriendDataInteractor = recommendToFriendDataInteractor;
        this.emailDataInteractor = emailDataInteractor;
        this.router = router;
        this.appLinkProvider = appLinkProvider;
        this.analytics = analytics;
    }

    public final ScreenNavigator3 getRouter() {
        return router;
    }

    public final Analytics2 getAnalytics() {
        return analytics;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Placed in onFirstViewAttach, so the screen is tracked once per presenter rather than on
        // every reattach of the view.
        analytics.trackMoreScreen();
    }

    public final void onTextGrabberClicked() {
        // WEB_SITE takes either a link from PromoLinks, as here, or a string resource id, as in
        // the handlers below.
        router.navigateWithArgument("WEB_SITE", appLinkProvider.getTextGrabberLink());
    }

    public final void onFineReaderClicked() {
        router.navigateWithArgument("WEB_SITE", appLinkProvider.getFinescannerLink());
    }

    public final void onLingvoClicked() {
        router.navigateWithArgument("WEB_SITE", R.string.url_lingvo);
    }

    public final void onContactUsClicked() {
        // getSupportEmailData is called on every click instead of once in the constructor.
        router.navigateWithArgument("SEND_EMAIL", emailDataInteractor.getSupportEmailData());
    }

    public final void onRateUsClicked() {
        router.navigateWithArgument("WEB_SITE", R.string.url_buy_at_market_website_from_more);
    }

    public final void onRecommendToFriendClicked() {
        // The share data is built fresh on each click, in the same way as the support email.
        router.navigateWithArgument("RECOMMEND_TO_FRIEND", recommendToFriendDataInteractor.buildShareData());
    }

    public final void onBlogClicked() {
        router.navigateWithArgument("WEB_SITE", R.string.url_blog);
    }

    public final void onTwitterClicked() {
        router.navigateWithArgument("WEB_SITE", R.string.url_twitter);
    }

    public final void onFacebookClicked() {
        router.navigateWithArgument("WEB_SITE", R.string.url_facebook);
    }

    public final void onFaqClicked() {
        router.navigateWithArgument("WEB_SITE", R.string.layout_activity_store_action_bar_faq_url);
    }

    public final void onLearnFeaturesClicked() {
        // openScreen passes no argument, unlike the WEB_SITE, SEND_EMAIL and RECOMMEND_TO_FRIEND
        // routes.
        router.openScreen("ONBOARDING");
    }

    public final void onAboutClicked() {
        router.openScreen("ABOUT_ACTIVITY");
    }

    public final void onCloseClicked() {
        // Leaves through the router instead of finishing the view directly.
        router.exit();
    }
}
