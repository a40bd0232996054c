package app.uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.fetch.FetchContext

/**
 * Maps [Int] resource ids to [Uri] instances that point to the resource.
 */
class ResourceIdMapper : Mapper<Int, Uri> {

  override fun map(data: Int, fetchContext: FetchContext): Uri? {
    val context = fetchContext.context
    val resourceId = data

    // Early exit if the [resourceId] doesn't exist.
    try {
      // Unknown ids throw NotFoundException; that and a null entry name both yield null.
      if (context.resources.getResourceEntryName(resourceId) == null) return null
    } catch (_: Resources.NotFoundException) {
      return null
    }

    return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resourceId")
  }
}
