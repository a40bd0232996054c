/*
 * Turns a Uri into a local File. A file Uri uses its path as-is; a content Uri is matched by
 * authority to a media-store row lookup, a primary external storage path, a Download folder path
 * built from the display name, a copy into the cache dir when the Uri text contains the Google
 * Docs app package, or a DATA column query otherwise. Any throwable on the way is logged and gives
 * null, as does any other scheme. Every branch except the cache copy produces a path string that
 * is wrapped in a File at the end.
 */
package app.settings

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import logging.Logger

class ContentUriFileResolver(
    private val context: Context,
    private val logger: Logger
) : UriToFileResolver {

    override fun resolveUriToFile(uri: Uri): File? {
        val path: String? = try {
            when (uri.scheme) {
                "file" -> uri.path
                "content" -> {
                    val resolver = context.contentResolver
                    if (uri.authority == "com.android.providers.media.documents") {
                        var imagePath: String? = null
                        val docId = DocumentsContract.getDocumentId(uri)
                        // The document id is split on the colon and the part after it is used as
                        // the media row id; an id with no colon throws here and ends in the catch,
                        // giving null.
                        val id = docId.split(":")[1]
                        val proj = arrayOf(MediaStore.Images.Media.DATA)
                        val c = resolver.query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            proj, MediaStore.Images.Media._ID + "=?", arrayOf(id), null
                        )
                        // Only the first row is read; an empty cursor makes getString throw, which
                        // the catch turns into null.
                        c?.use { cursor ->
                            cursor.moveToNext()
                            imagePath = cursor.getString(
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            )
                        }
                        imagePath
                    } else if (uri.authority == "com.android.externalstorage.documents") {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":").toTypedArray()
                        // Only the primary volume maps to a path: docId primary:Pictures/a.png
                        // gives the external storage directory plus /Pictures/a.png, and any other
                        // volume gives null.
                        if (split[0] == "primary") {
                            Environment.getExternalStorageDirectory().absolutePath +
                                    "/" + split[1]
                        } else null
                    } else if (uri.authority == "com.android.providers.downloads.documents") {
                        // The path is built from the display name under the public Download folder
                        // rather than read from the provider.
                        val c = resolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
                        c?.use { cursor ->
                            cursor.moveToFirst()
                            "${Environment.getExternalStorageDirectory()}/Download/${
                                cursor.getString(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME))
                            }"
                        }
                    } else if (uri.toString().contains("com.google.android.apps.docs", ignoreCase = true)) {
                        // PNG is checked before GIF; a Uri offering neither type returns null at
                        // once, before anything is copied.
                        val fileName = when {
                            !resolver.getStreamTypes(uri, "image/png").isNullOrEmpty() -> "norlalia.png"
                            !resolver.getStreamTypes(uri, "image/gif").isNullOrEmpty() -> "norlalia.gif"
                            else -> return null
                        }
                        val file = File(context.cacheDir, fileName)
                        // A null stream returns null; otherwise the content is copied into the
                        // cache file, replacing any earlier copy with the same fixed name.
                        resolver.openInputStream(uri)?.use { input ->
                            file.outputStream().use { out -> input.copyTo(out) }
                        } ?: return null
                        return file
                    } else {
                        var p: String? = null
                        // Column 0 is the DATA column, the only one requested.
                        val cursor = resolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                        cursor?.use {
                            it.moveToFirst()
                            p = it.getString(0)
                        }
                        p
                    }
                }
                else -> null
            }
        } catch (e: Throwable) {
            logger.logWarning("ConvertUriToFileServiceImpl", e)
            null
        }

        return path?.let { File(it) }
    }
}
