package com.daldafen.emo

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import org.robolectric.Robolectric
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/**
 * The device's external-storage document tree, as the folder picker hands it out: the tree [TREE]
 * ("primary:<name>") and its documents are the files under [root], the folder at the path that the app
 * maps the tree to (/storage/emulated/0/<name>), so that a scan by path and one by the tree see the same
 * files. It answers the document columns that DocumentFile reads (id, name, type, size, flags; others are
 * null), lists children, creates files (DocumentsContract.createDocument) and opens them for reading and writing.
 */
class FolderTree : ContentProvider() {
    companion object {
        lateinit var TREE: Uri
        lateinit var root: File
        /** While set and not counted down, writes into the tree wait for it; [writers] counts the writes begun. */
        var hold: CountDownLatch? = null
        val writers = AtomicInteger()

        /** Serves the folder /storage/emulated/0/[name], created empty, as the tree; returns it. */
        fun install(name: String = "Music"): File {
            root = File("/storage/emulated/0", name).apply { deleteRecursively(); mkdirs() }
            TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A$name")
            Robolectric.setupContentProvider(FolderTree::class.java, "com.android.externalstorage.documents")
            return root
        }

        /** The 本地音乐 tab's 选择文件夹 → 添加自定义文件夹, its folder picker answered with [TREE]. */
        fun pick(activity: android.app.Activity) {
            ComposeScreen.click("选择文件夹")
            ComposeScreen.click("添加自定义文件夹")
            val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
            org.robolectric.Shadows.shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(TREE))
            ComposeScreen.idle()
        }
    }

    private fun file(id: String) = File(root.parentFile, id.removePrefix("primary:"))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val id = DocumentsContract.getDocumentId(uri)
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME)
        val ids = if (uri.lastPathSegment == "children") file(id).list()!!.sorted().map { "$id/$it" } else listOf(id)
        return MatrixCursor(columns).apply {
            for (child in ids) {
                val f = file(child)
                addRow(columns.map { column ->
                    when (column) {
                        Document.COLUMN_DOCUMENT_ID -> child
                        Document.COLUMN_DISPLAY_NAME -> f.name
                        Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "audio/" + f.extension
                        Document.COLUMN_SIZE -> f.length()
                        Document.COLUMN_FLAGS -> if (f.isDirectory) Document.FLAG_DIR_SUPPORTS_CREATE else Document.FLAG_SUPPORTS_WRITE
                        else -> null
                    }
                })
            }
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        if (mode != "r") {
            writers.incrementAndGet()
            hold?.await()
        }
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))
    }

    /** DocumentsContract.createDocument: an empty file of the asked name in the parent folder. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val parent = extras!!.getParcelable(DocumentsContract.EXTRA_URI, Uri::class.java)!!
        val id = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME)
        file(id).createNewFile()
        return Bundle().apply { putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, id)) }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
