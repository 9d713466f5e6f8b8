/*
 * Reads what a picked document's provider tells about it: its display name and its size, and the
 * extension of a file name.
 */
package com.evvero.master.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.Locale

object FileUtil {

    /**
     * The document's display name; for a file URI the file's own name. Null without a context or
     * when the provider gives none.
     */
    fun getFileName(context: Context?, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path?.let { File(it).name }
        return query(context, uri, OpenableColumns.DISPLAY_NAME) { it.getString(0) }
    }

    /**
     * The document's size in bytes, or null when it is not known.
     */
    fun getSize(context: Context?, uri: Uri): Long? {
        if (uri.scheme == "file") return uri.path?.let { File(it).length() }
        return query(context, uri, OpenableColumns.SIZE) { it.getLong(0) }
    }

    /**
     * The lower-case text after the last dot, e.g. "pdf" for "Notes.PDF"; null without a name or a
     * dot.
     */
    fun getExtension(fileName: String?): String? {
        val dot = fileName?.lastIndexOf('.') ?: return null
        if (dot < 0 || dot == fileName.length - 1) return null
        return fileName.substring(dot + 1).lowercase(Locale.ROOT)
    }

    private fun <T> query(context: Context?, uri: Uri, column: String, read: (Cursor) -> T): T? {
        val cursor = context?.contentResolver?.query(uri, arrayOf(column), null, null, null) ?: return null
        cursor.use {
            return if (it.moveToFirst() && !it.isNull(0)) read(it) else null
        }
    }
}
