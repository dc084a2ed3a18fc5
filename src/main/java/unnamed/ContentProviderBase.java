/*
 * Serves a content provider by delegation. The subclass registers its URI routes when the provider
 * is attached and builds the repository in onCreate. Every later call matches the URI to its
 * handler and passes that handler the context and the database the repository opens. An
 * unregistered URI throws UnknownUriException for every operation, getType included.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * A content provider over one database: the subclass opens the database and registers the
 * handlers of its URIs; each call goes to the handler that matches its URI.
 */
public abstract class ContentProviderBase extends ContentProvider {
    /**
     * Filled once in attachInfo and then only read, one route table per provider.
     */
    public final ContentMatcher matcher = new ContentMatcher();
    /**
     * Null until onCreate runs, so any operation that needs the database depends on onCreate
     * having run first.
     */
    public PromoRepository repository;

    public abstract PromoRepository createRepository(Context context);

    public abstract void configureMatcher(Context context, ProviderInfo info, ContentMatcher matcher);

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // Runs after super.attachInfo, so the subclass sees a provider whose context and info are
        // already set.
        configureMatcher(context, info, this.matcher);
    }

    @Override
    public boolean onCreate() {
        this.repository = createRepository(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return this.matcher.match(uri).getType(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Opens the database on every call rather than keeping it, so each operation asks the
        // repository afresh.
        return this.matcher.match(uri).query(getContext(), this.repository.openDatabase(), uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return this.matcher.match(uri).insert(getContext(), this.repository.openDatabase(), uri, values);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return this.matcher.match(uri).bulkInsert(getContext(), this.repository.openDatabase(), uri, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return this.matcher.match(uri).update(getContext(), this.repository.openDatabase(), uri, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return this.matcher.match(uri).delete(getContext(), this.repository.openDatabase(), uri, selection, selectionArgs);
    }
}
