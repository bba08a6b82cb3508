// Stand-in for the com.syvavia.core init library, which is not served: the ContentProvider base
// that an SDK uses to run its initialisation when the app process starts.
package com.syvavia.core.init

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * A content provider that serves no data: subclasses do their work in [onCreate], which the
 * system calls once at process start, before Application.onCreate.
 */
abstract class BaseInitProvider : ContentProvider() {

    abstract override fun onCreate(): Boolean

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
