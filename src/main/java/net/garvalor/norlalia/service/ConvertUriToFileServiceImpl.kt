/*
 * Resolves an Android Uri to a File by first deriving a path string and then wrapping it. A "file"
 * Uri uses its own path. A "content" Uri is handled by its document provider authority: media
 * documents look up the image data column by id, external storage documents join the primary
 * storage root with the part after the colon, downloads join the Download folder with the display
 * name, and any other authority reads the "_data" column. A throwable raised while resolving a
 * content Uri is logged and yields null, as does any other scheme.
 */
package net.garvalor.norlalia.service

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import net.garvalor.norlalia.logger.NorlaliaLogger
import java.io.File

class ConvertUriToFileServiceImpl(
    private val applicationContext: Context,
    private val logger: NorlaliaLogger
) : ConvertUriToFileService {

    /**
     * Returns null whenever no path could be derived; the File that is returned is not checked for
     * existence.
     */
    override fun execute(uri: Uri): File? {
        // convert the uri to the file

        val path: String? = when (uri.scheme) {
            "file" -> {
                uri.path
            }
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    val contentResolver = applicationContext.contentResolver
                    // Documents provider
                    when {
                        uri.authority == "com.android.providers.media.documents" -> {
                            // Will return "image:x*"
                            val wholeID = DocumentsContract.getDocumentId(uri)
                            // Split at colon, use second item in the array
                            val id = wholeID.split(":").toTypedArray()[1]
                            val column = arrayOf(MediaStore.Images.Media.DATA)
                            // where id is equal to
                            val sel = MediaStore.Images.Media._ID + "=?"
                            val cursor = contentResolver.query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                column, sel, arrayOf(id), null
                            )
                            // If query returns null, the block is skipped and this branch yields
                            // null.
                            cursor?.use {
                                // With no matching row, getString throws, and the outer catch
                                // turns that into null.
                                cursor.moveToNext()
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                            }.also {
                                cursor?.close()
                            }
                        }
                        uri.authority == "com.android.externalstorage.documents" -> {
                            val wholeID = DocumentsContract.getDocumentId(uri)
                            val split = wholeID.split(":")
                            val type = split[0]
                            // Only the "primary" volume is mapped: "primary:DCIM/a.png" becomes
                            // the external storage root plus "/DCIM/a.png", and any other volume
                            // gives null.
                            if ("primary" == type) {
                                Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                            } else null
                        }
                        uri.authority == "com.android.providers.downloads.documents" -> {
                            val cursor = contentResolver.query(
                                uri,
                                Array(1) { MediaStore.MediaColumns.DISPLAY_NAME },
                                null,
                                null,
                                null
                            )
                            cursor?.use {
                                cursor.moveToFirst()
                                // The path is built from the display name alone, so it always
                                // points directly into the Download folder at the root of external
                                // storage.
                                Environment.getExternalStorageDirectory()
                                    .toString() + "/Download/" + cursor.getString(
                                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                                )
                            }.also {
                                cursor?.close()
                            }
                        }
                        else -> {
                            // Any other content authority falls back to reading the first
                            // projected column, "_data".
                            val cursor =
                                contentResolver.query(uri, Array(1) { "_data" }, null, null, null)
                            cursor?.use {
                                cursor.moveToFirst()
                                cursor.getString(0)
                            }.also {
                                cursor?.close()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // The error is logged under TAG, and the path becomes null.
                    logger.e(TAG, e)
                    null
                }
            }
            else -> {
                // file, content 以外のスキームのとき
                null
            }
        }
        return if (path != null) {
            File(path)
        } else null
    }

    companion object {
        private const val TAG = "ConvertUriToFileServiceImpl"
    }
}
