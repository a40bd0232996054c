/*
 * Turns local file references into File objects: absolute paths with no scheme and file URIs,
 * except those under android_asset, which give null.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import app.fetch.FetchContext
import java.io.File

/**
 * Maps certain [Uri] instances to instances of [File].
 */
class FileUriMapper : Mapper<Uri, File> {

  override fun map(data: Uri, fetchContext: FetchContext): File? {
    val scheme = data.scheme
    val isApplicable = !data.isAssetUri &&
      (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
      data.path.orEmpty().startsWith('/') &&
      data.pathSegments.firstOrNull() != null
    if (!isApplicable) return null

    return if (data.scheme != ContentResolver.SCHEME_FILE) {
      // Absolute file path without a scheme.
      File(data.toString())
    } else {
      // File uri.
      data.path?.let(::File)
    }
  }

  private val Uri.isAssetUri: Boolean
    get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == ASSET_PATH_SEGMENT

  private companion object {
    const val ASSET_PATH_SEGMENT = "android_asset"
  }
}
