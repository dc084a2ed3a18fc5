/*
 * Screen that attaches a click listener to the premium-account text view and a long-click listener
 * to the about text view, both built around this activity. Its presenter is looked up from
 * PREMIUM_SCOPE by name on each providePresenter call. View lookups go through an id-to-view map
 * that is created lazily.
 */
package com.mitavik.mobile.bcr.ui.view.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.AboutLongClickListener;
import unnamed.Controller;
import unnamed.CustomMorePresenter;
import unnamed.Intrinsics;
import unnamed.MoreButtonClickListener;
import unnamed.ScopeManager;
import unnamed.ViewIds2;

public final class CustomMoreActivity extends Controller {
    /**
     * Null until the first _$_findCachedViewById call creates it.
     */
    public HashMap viewCache;

    @Override
    public CustomMorePresenter providePresenter() {
        Object presenter = ScopeManager.openScope("PREMIUM_SCOPE").getInstance(CustomMorePresenter.class);
        Intrinsics.checkNotNullExpressionValue(presenter, "Toothpick.openScope(Scop\u2026esenter::class.java\n    )");
        return (CustomMorePresenter) presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lookups depend on a content view being set by the time super.onCreate returns. A
        // null result would fail when its listener is attached.
        TextView premiumAccount = (TextView) _$_findCachedViewById(ViewIds2.premiumAccountTextView);
        premiumAccount.setOnClickListener(new MoreButtonClickListener(this));
        TextView about = (TextView) _$_findCachedViewById(ViewIds2.aboutTextView);
        about.setOnLongClickListener(new AboutLongClickListener(this));
    }

    // Looks views up by id once and keeps them for later calls.
    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null counts as a miss, so an id that is not in the layout triggers findViewById
        // again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
