/*
 * Builds a shareable URI for a file: a content URI from this provider's authority on Nougat and
 * later, and a plain file URI before that.
 */
package com.mitavik.mobile.bcr.share;

import android.net.Uri;

import java.io.File;

import unnamed.ApiLevels;
import unnamed.AppComponent;
import unnamed.FileProviderCompat;

public class SharingFileProvider extends FileProviderCompat {
    public static Uri getShareUri(File file) {
        if (ApiLevels.isNougatOrLater()) {
            return FileProviderCompat.getUriForFile(AppComponent.appContext, "com.mitavik.mobile.bcr.lite.sharing_file_provider", file);
        }
        return Uri.fromFile(file);
    }
}
