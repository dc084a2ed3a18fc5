/*
 * Shows a developer screen whose one wired button passes clicks to a DeveloperOrderClickListener
 * built around this activity, and reports the result of a consume call with short toasts. The
 * payment presenter it exposes is looked up from two scopes opened by name. View lookups go
 * through an id-to-view map that is created lazily and shared by every getCachedView call.
 */
package com.mitavik.mobile.bcr.ui.view.activity.developer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;

import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.DeveloperOrderClickListener;
import unnamed.DeveloperView;
import unnamed.Intrinsics;
import unnamed.PaymentPresenter;
import unnamed.ScopeManager;
import unnamed.ViewIds2;

public final class CustomDeveloperActivity extends BaseActivity implements DeveloperView {
    /**
     * Null until the first getCachedView call creates it. Keys are boxed view ids and values are
     * the views that were found.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        // The lookup only finds the button once a layout is set, so this must stay after
        // setContentView; a null result would fail at setOnClickListener.
        Button cancelPurchase = (Button) getCachedView(ViewIds2.cancelPurchase);
        cancelPurchase.setOnClickListener(new DeveloperOrderClickListener(this));
    }

    @Override
    public PaymentPresenter getScope() {
        // Opens the two named scopes and asks them for a PaymentPresenter. The result is not kept
        // in a field, so every call repeats the lookup.
        Object presenter = ScopeManager.openScopes("PREMIUM_SCOPE", "ROOT_SCOPE").getInstance(PaymentPresenter.class);
        Intrinsics.checkNotNullExpressionValue(presenter, "Toothpick.openScopes(\n  \u2026esenter::class.java\n    )");
        return (PaymentPresenter) presenter;
    }

    /**
     * The success and failure callbacks differ only in the string resource they toast. Each toast
     * uses LENGTH_SHORT.
     */
    @Override
    public void onConsumeSuccess() {
        Toast.makeText(this, R.string.activity_developer_consumed_successfully, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConsumeFailure() {
        Toast.makeText(this, R.string.activity_developer_failed_to_consume, Toast.LENGTH_SHORT).show();
    }

    // Looks views up by id once and keeps them for later calls.
    @Override
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null entry means the id was never looked up or was looked up and not found. Either way
        // findViewById runs again, so an id that is not in the layout is searched on every call
        // and its null is stored back.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
