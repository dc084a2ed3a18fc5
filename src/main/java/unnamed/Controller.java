/*
 * Base activity for a menu screen. It sets the activity_more layout, attaches a click listener to
 * each menu entry and to the close icon, and registers its screen navigator with the shared
 * navigator holder only while resumed. The presenter is looked up in the root scope of the
 * dependency container. Views are found once and cached by id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatActivity;

import java.util.HashMap;

public abstract class Controller extends MvpAppCompatActivity implements AppMvpView {
    /**
     * Null until assigned elsewhere. getPresenter throws the uninitialized-property exception
     * rather than return null.
     */
    public CustomMorePresenter presenter;
    /**
     * Builds the navigator from this activity on the first getScope call and reuses it on every
     * later call.
     */
    public final Lazy scopeLazy = LazyKt.lazy(new SessionFactory(this));
    public HashMap viewCache;

    public final CustomMorePresenter getPresenter() {
        CustomMorePresenter customMorePresenter = this.presenter;
        if (customMorePresenter != null) {

            return customMorePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Looks the presenter up in the scope named ROOT_SCOPE on every call. The cast relies on that
     * scope returning a CustomMorePresenter.
     */
    public CustomMorePresenter providePresenter() {
        Object instance = ScopeManager.getScope("ROOT_SCOPE").getInstance(CustomMorePresenter.class);
        Intrinsics.checkExpressionValueIsNotNull(instance, "Toothpick.openScope(Scop…esenter::class.java\n    )");
        return (CustomMorePresenter) instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the cached lookups below. Otherwise findViewById returns null and each
        // setOnClickListener call would throw.
        setContentView(R.layout.activity_more);
        ((TextView) _$_findCachedViewById(ViewIds2.textGrabberTextView)).setOnClickListener(new TextGrabberClickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds2.fineReaderTextView)).setOnClickListener(new FineReaderClickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds2.lingvoTextView)).setOnClickListener(new LingvoClickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds2.contactUsTextView)).setOnClickListener(new PresenterClickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds2.rateUsTextView)).setOnClickListener(new PresenterClickListener2(this));
        ((TextView) _$_findCachedViewById(ViewIds2.recommendToFriendTextView)).setOnClickListener(new ViewClickListener3(this));
        ((TextView) _$_findCachedViewById(ViewIds2.mitavikBlogTextView)).setOnClickListener(new PresenterClickListener4(this));
        ((TextView) _$_findCachedViewById(ViewIds2.followUsOnTwitterTextView)).setOnClickListener(new TwitterClickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds2.findUsOnFacebookTextView)).setOnClickListener(new ButtonClickListener2(this));
        ((TextView) _$_findCachedViewById(ViewIds2.faqTextView)).setOnClickListener(new ActionClickListener2(this));
        ((TextView) _$_findCachedViewById(ViewIds2.learnFeaturesTextView)).setOnClickListener(new LearnFeaturesClickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds2.aboutTextView)).setOnClickListener(new ActionClickListener3(this));
        ((ImageView) _$_findCachedViewById(ViewIds2.closeImageView)).setOnClickListener(new OwnerClickListener(this));
    }

    @Override
    public void onPause() {
        // Detached before super.onPause, so navigation commands are not sent to this screen while
        // it is paused. onResume attaches it again.
        AppComponent.Companion.getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached after super.onResume. Every resume, including the first, registers the same
        // lazily built navigator.
        AppComponent.Companion.getNavigatorHolder().setNavigator(getScope());
    }

    public final ScreenNavigator2 getScope() {
        return (ScreenNavigator2) this.scopeLazy.getValue();
    }

    /**
     * Caches found views by id. A null result is stored too, but a null entry reads as a miss, so
     * the lookup is retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
