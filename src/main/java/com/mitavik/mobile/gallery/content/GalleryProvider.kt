/*
 * Serves files through a content provider whose authority is the app's package name plus a fixed
 * suffix. Its getType override rebuilds each URI with a lowercased path before resolving the MIME
 * type.
 */
package com.mitavik.mobile.gallery.content

import android.content.Context
import android.net.Uri
import unnamed.FileProviderCompat

class GalleryProvider : FileProviderCompat() {

    companion object {

        fun getProviderAuthority(context: Context): String {
            // For a package "a.b" this returns "a.b.gallery_provider". URIs handed to this
            // provider must use the same string.
            return "${context.applicationInfo.packageName}.gallery_provider"
        }
    }

    /**
     * Rebuilds the URI with a lowercased path before resolving its type.
     */
    override fun getType(uri: Uri): String? {
        val uriBuilder = Uri.Builder()
        uriBuilder.scheme(uri.scheme)
        uriBuilder.authority(uri.authority)

        val path = uri.path
        if (!path.isNullOrEmpty()) {
            // Only the path is lowercased, and Locale.ROOT keeps the result independent of the
            // device language, so "IMG.JPG" becomes "img.jpg". Null or empty parts are left unset,
            // and the query and fragment are copied unchanged.
            uriBuilder.path(path.lowercase(java.util.Locale.ROOT))
        }

        val query = uri.query
        if (!query.isNullOrEmpty()) {
            uriBuilder.query(query)
        }

        val fragment = uri.fragment
        if (!fragment.isNullOrEmpty()) {
            uriBuilder.fragment(fragment)
        }
        return super.getType(uriBuilder.build())
    }
}
