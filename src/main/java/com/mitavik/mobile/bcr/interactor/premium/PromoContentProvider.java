/*
 * Content provider that backs promo codes with a PromoDatabase and routes the promo codes content
 * URI to a single UriContentHandler. It overrides two hooks of ContentProviderBase:
 * createRepository supplies the database, and configureMatcher registers the routes. Both the
 * collection path and one child pattern beneath it go to the same handler, which is bound to the
 * authority declared for this provider.
 */
package com.mitavik.mobile.bcr.interactor.premium;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import unnamed.ContentMatcher;
import unnamed.ContentProviderBase;
import unnamed.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.PromoCodesContract;
import unnamed.PromoDatabase;
import unnamed.PromoRepository;
import unnamed.UriContentHandler;

public final class PromoContentProvider extends ContentProviderBase {
	public static final Companion companion = new Companion(null);

	@Override
	public PromoRepository createRepository(Context context) {

		Intrinsics.byte_(context, "context");
		// The database is opened with version 1.
		return new PromoDatabase(context, 1, "PROMO_DB_KEY_PLACEHOLDER");
	}

	@Override
	public void configureMatcher(Context context, ProviderInfo info, ContentMatcher matcher) {

		Intrinsics.byte_(context, "context");
		Intrinsics.byte_(info, "info");
		Intrinsics.byte_(matcher, "matcher");

		String authority = info.authority;
		UriContentHandler handler = new UriContentHandler(authority);

		Uri contentUri = PromoCodesContract.CONTENT_URI;

		Intrinsics.try_(contentUri, "PromoCodesContract.CONTENT_URI");

		String checkNotNull = contentUri.getPath();

		// A CONTENT_URI with no path stops setup with IllegalArgumentException before any route is
		// added.
		if (checkNotNull == null) {
			throw new IllegalArgumentException("Required value was null.");
		}

		matcher.addUri(authority, checkNotNull, handler);

		Uri contentUriPattern = PromoCodesContract.CONTENT_URI;

		Intrinsics.try_(contentUriPattern, "PromoCodesContract.CONTENT_URI");

		matcher.addUri(authority, contentUriPattern.getPath() + "/*", handler);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
