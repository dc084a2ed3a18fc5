/*
 * Consent screen for new users. onCreate locks handsets to portrait, inflates the layout and fills
 * three text views with clickable text from the shared GDPR config. It attaches listeners that
 * receive this activity to the checkbox, the texts and the agree button. findCachedView looks each
 * view up once and keeps it in a map keyed by id. wrapLinks restyles clickable spans as
 * link-colored, non-underlined text. The presenter comes from createPresenter and is read through
 * getPresenter, which fails if it was never set. IntentFactory builds the launch intent.
 */
package com.mitavik.mobile.gdpr.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatActivity;

import java.util.HashMap;

import unnamed.AdsCheckboxToggler;
import unnamed.AgreeClickListener;
import unnamed.AnalyticsCheckboxToggler;
import unnamed.DeviceUtilsKt;
import unnamed.EulaCheckboxToggler;
import unnamed.EulaCheckedListener;
import unnamed.GdprConfigurator;
import unnamed.GdprPreferences;
import unnamed.GdprPresenter;
import unnamed.Intrinsics;
import unnamed.LayoutIds;
import unnamed.ScreenView;
import unnamed.StringIds;
import unnamed.ViewIds;

public final class GdprNewUserActivity extends MvpAppCompatActivity implements ScreenView {

    public static final IntentFactory factory = new IntentFactory();

    public GdprPresenter presenter;
    /**
     * Created lazily on the first findCachedView call.
     */
    public HashMap viewCache;

    public final GdprPresenter getPresenter() {
        GdprPresenter gdprPresenter = this.presenter;
        if (gdprPresenter != null) {
            return gdprPresenter;
        }
        // Reaching this point means no presenter was set; the throw null that follows makes sure
        // the method never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final void lockPortraitIfNeeded() {
        if (DeviceUtilsKt.isHandset(this)) {
            // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation(1);
        }
    }

    public final GdprPresenter createPresenter() {
        // Builds a new presenter with preferences bound to this activity and the current shared
        // config on each call.
        return new GdprPresenter(GdprPreferences.FACTORY.create(this),  GdprConfigurator.INSTANCE.getConfig());
    }

    @Override
    public void finishActivity() {
        supportFinishAfterTransition();
        // Zero animation resources turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    // Replaces the text's clickable spans with ones drawn in the link color without underline
    public final CharSequence wrapLinks(CharSequence text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int end = spannableStringBuilder.length() - 1;
        Object[] spans = spannableStringBuilder.getSpans(0, end, ClickableSpan.class);
        int index = 0;
        int count = spans.length;
        while (index < count) {
            Object element = spans[index];
            ClickableSpan span = (ClickableSpan) element;
            int spanStart = spannableStringBuilder.getSpanStart(span);
            int spanEnd = spannableStringBuilder.getSpanEnd(span);
            int spanFlags = spannableStringBuilder.getSpanFlags(span);
            ClickableSpan newSpan = span instanceof URLSpan ? (ClickableSpan) new LinkSpan(((URLSpan) span).getURL()) : (span instanceof ClickableSpan ? (ClickableSpan) new DelegatingClickableSpan(span) : span);
            // Only spans whose start and end are both below the text length are swapped; in a
            // 20-character text, a span from 15 to 20 keeps its original style because 20 > 20 is
            // false.
            if (spanStart >= 0 && spannableStringBuilder.length() > spanStart && spanEnd >= 0 && spannableStringBuilder.length() > spanEnd) {
                // The old span is removed before the new one is set at the same range and flags,
                // so the two styles do not stack.
                spannableStringBuilder.removeSpan(span);
                spannableStringBuilder.setSpan(newSpan, spanStart, spanEnd, spanFlags);
            }
            ++index;
        }
        return spannableStringBuilder;
    }

    @Override
    public void setAgreeAndContinueButtonEnabled(boolean isVisible) {
        Button agreeAndContinueButton = (Button)this.findCachedView(ViewIds.agreeAndContinueButton);
        Intrinsics.checkExpressionValueIsNotNull(agreeAndContinueButton, "agreeAndContinueButton");
        agreeAndContinueButton.setEnabled(isVisible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the orientation is requested before
        // the layout is inflated.
        lockPortraitIfNeeded();
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_gdpr_new_user);
        ((CheckBox)findCachedView(ViewIds.eulaAndPrivacyPolicyCheckbox)).setOnCheckedChangeListener(new EulaCheckedListener(this));
        TextView messageView = (TextView)this.findCachedView(ViewIds.gdprNewUserActivityMessage);
        Intrinsics.checkExpressionValueIsNotNull(messageView, "gdprNewUserActivityMessage");
        // The message goes through wrapLinks, so its links show in the link color without
        // underline.
        messageView.setText(wrapLinks(this.getText(StringIds.activity_gdpr_new_user_message)));
        TextView messageView2 = (TextView)this.findCachedView(ViewIds.gdprNewUserActivityMessage);
        Intrinsics.checkExpressionValueIsNotNull(messageView2, "gdprNewUserActivityMessage");
        messageView2.setLinksClickable(true);
        TextView messageView3 = (TextView)this.findCachedView(ViewIds.gdprNewUserActivityMessage);
        Intrinsics.checkExpressionValueIsNotNull(messageView3, "gdprNewUserActivityMessage");
        // Without LinkMovementMethod, taps on the clickable spans would not reach them.
        messageView3.setMovementMethod(LinkMovementMethod.getInstance());
        TextView eulaView = (TextView)this.findCachedView(ViewIds.eulaAndPrivacyPolicyTextView);
        Intrinsics.checkExpressionValueIsNotNull(eulaView, "eulaAndPrivacyPolicyTextView");
        // Unlike the message, the title HTML is set as is, so its links keep their default
        // styling.
        eulaView.setText(GdprConfigurator.INSTANCE.getConfig().getTitleHtml());
        TextView eulaView2 = (TextView)this.findCachedView(ViewIds.eulaAndPrivacyPolicyTextView);
        Intrinsics.checkExpressionValueIsNotNull(eulaView2, "eulaAndPrivacyPolicyTextView");
        eulaView2.setLinksClickable(true);
        TextView eulaView3 = (TextView)this.findCachedView(ViewIds.eulaAndPrivacyPolicyTextView);
        Intrinsics.checkExpressionValueIsNotNull(eulaView3, "eulaAndPrivacyPolicyTextView");
        eulaView3.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)this.findCachedView(ViewIds.eulaAndPrivacyPolicyTextView)).setOnClickListener(new EulaCheckboxToggler(this));
        TextView analyticsView = (TextView)this.findCachedView(ViewIds.analyticsTextView);
        Intrinsics.checkExpressionValueIsNotNull(analyticsView, "analyticsTextView");
        // The summary HTML from the config is also set without wrapLinks.
        analyticsView.setText(GdprConfigurator.INSTANCE.getConfig().getSummaryHtml());
        TextView analyticsView2 = (TextView)this.findCachedView(ViewIds.analyticsTextView);
        Intrinsics.checkExpressionValueIsNotNull(analyticsView2, "analyticsTextView");
        analyticsView2.setLinksClickable(true);
        TextView analyticsView3 = (TextView)this.findCachedView(ViewIds.analyticsTextView);
        Intrinsics.checkExpressionValueIsNotNull(analyticsView3, "analyticsTextView");
        analyticsView3.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)this.findCachedView(ViewIds.analyticsTextView)).setOnClickListener(new AnalyticsCheckboxToggler(this));
        ((TextView)this.findCachedView(ViewIds.adsTextView)).setOnClickListener(new AdsCheckboxToggler(this));
        ((Button)this.findCachedView(ViewIds.agreeAndContinueButton)).setOnClickListener(new AgreeClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the config's action
        // hears each return to this screen.
        GdprConfigurator.INSTANCE.getConfig().getAction().onResumed();
    }

    // Looks a view up once and caches it by id
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View v = (View)this.viewCache.get(id);
        // A null from findViewById is stored too, but the next get also returns null, so a missing
        // view is looked up again on every call.
        if (v == null) {
            v = (View)this.findViewById(id);
            this.viewCache.put(id, v);
        }
        return v;
    }

    /**
     * Keeps the URL, so a tap opens it as a URLSpan would; only the drawing changes.
     */
    private static final class LinkSpan extends URLSpan {
        public LinkSpan(String url) {
            super(url);
            Intrinsics.checkParameterIsNotNull(url, "url");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkParameterIsNotNull(ds, "ds");
            // linkColor is the link color that the TextView put on the paint.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Wraps a clickable span that is not a URLSpan: clicks go to the wrapped span, and drawing
     * uses the link color without underline.
     */
    private static final class DelegatingClickableSpan extends ClickableSpan {
        public final ClickableSpan delegate;

        @Override
        public void onClick(View widget) {
            Intrinsics.checkParameterIsNotNull(widget, "widget");
            this.delegate.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkParameterIsNotNull(ds, "ds");
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        public DelegatingClickableSpan(ClickableSpan span) {
            super();
            Intrinsics.checkParameterIsNotNull(span, "span");
            this.delegate = span;
        }
    }

    public static final class IntentFactory {
        /**
         * Explicit intent that starts this activity from the given context.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, GdprNewUserActivity.class);
        }

        public IntentFactory() {
        }
    }
}
