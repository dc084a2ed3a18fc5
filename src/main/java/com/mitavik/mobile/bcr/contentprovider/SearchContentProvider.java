/*
 * Answers system search-suggestion queries by running a full-text match against contact search
 * data and returning rows under SearchManager's suggestion column names. The provider is
 * read-only: writes throw and getType returns null. query routes through a lazily built
 * UriMatcher, sending the suggestion path to searchSuggestions and returning no cursor for
 * shortcut refreshes.
 */
package com.mitavik.mobile.bcr.contentprovider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;

import unnamed.ContactSearchUris;
import unnamed.SearchResultCursor;
import unnamed.DisplayNameBuilder;
import unnamed.Logger3;

/**
 * A implementation of a ContentProvider to send seach suggestions to the Android system.
 */
public class SearchContentProvider extends ContentProvider {
  /**
   * Built on first use by getUriMatcher.
   */
  public UriMatcher uriMatcher = null;

  public String getAuthority() {
    return "com.mitavik.mobile.bcr.provider.search";
  }
  
  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    Logger3.debug("SearchContentProvider", "query uri=" + uri.toString());

    switch (getUriMatcher().match(uri)) {
      case 0:
        // Suggestion queries need selectionArgs, and only the first element, the typed text, is
        // used.
        if (selectionArgs == null) {
          throw new IllegalArgumentException(
              "selectionArgs must be provided "
                  + "for the Uri: " + uri);
        }
        String userQuery = selectionArgs[0];
        return searchSuggestions(userQuery);
      // Shortcut refresh URIs match but return no cursor.
      case 1:
        return null;
      default:
        throw new IllegalArgumentException("Unknown Uri: " + uri);
    }
  }
  
  public final Cursor searchSuggestions(String userQuery) {
    Uri searchUri = ContactSearchUris.buildSearchUri(getContext());
    
    // Columns are aliased to SearchManager's suggestion names so the search UI can read them; _id
    // is also used as the intent data id.
    String[] projection = new String[] {
        "_id",
        "display_name" + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_1,
        "organization_company" + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_2,
        "_id" + " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
        "'_-1' AS " + SearchManager.SUGGEST_COLUMN_SHORTCUT_ID
    };
        
    if (userQuery == null) {
      return null;
    }

    userQuery = DisplayNameBuilder.normalize(userQuery);
    // Each whitespace-separated word becomes a prefix term. If normalize yields "ann lee", joining
    // with "* " and appending "*" gives "ann* lee*", so MATCH finds rows with words starting with
    // both.
    String escaped = DisplayNameBuilder.join("* ", userQuery.split("\\s+")) + "*";
    
    String args[] = new String[1];
    args[0] = escaped;
    String selection = "data" + " MATCH ?";    

    // The nested query runs under this provider's own identity rather than the caller's. The
    // finally block restores the caller's identity even when the query throws.
    long token = Binder.clearCallingIdentity();
    try {
      ContentResolver resolver = getContext().getContentResolver();
      Cursor result = resolver.query(searchUri, projection, selection, args, null);
      return new SearchResultCursor(result);
    } finally {
      Binder.restoreCallingIdentity(token);
    }
  }
  
  public final UriMatcher getUriMatcher() {
    if (uriMatcher == null)
      uriMatcher = buildUriMatcher();
    return uriMatcher;
  }

  public UriMatcher buildUriMatcher() {
    UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    // Code 0 handles suggestion queries and code 1 handles shortcut refreshes with any trailing
    // id. Any other URI, including one with another authority, gets NO_MATCH and fails in query.
    matcher.addURI(getAuthority(), SearchManager.SUGGEST_URI_PATH_QUERY, 0);
    
    matcher.addURI(getAuthority(), SearchManager.SUGGEST_URI_PATH_SHORTCUT + "/*", 1);
    
    return matcher;
  }
}
