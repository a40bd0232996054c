package app.uri

import android.content.ContentResolver
import android.net.Uri
import app.fetch.FetchContext

/**
 * Maps name-based 'android.resource' [Uri] instances to [Uri] instances pointing to the resource id.
 */
class ResourceUriMapper : Mapper<Uri, Uri> {

  override fun map(data: Uri, fetchContext: FetchContext): Uri? {
    // Refuse to handle non-resource URIs.
    if (!data.isAndroidResource) return null

    // Resolve the resource.
    val authority = data.authority.orEmpty()
    // Throws NameNotFoundException when the authority is not an installed package.
    val resources = fetchContext.context.packageManager.getResourcesForApplication(authority)
    // isAndroidResource guarantees exactly two segments: type then name, e.g. drawable/icon.
    val type = data.pathSegments[0]
    val name = data.pathSegments[1]
    val id = resources.getIdentifier(name, type, authority)
    // getIdentifier returns 0 for no match; this throws IllegalStateException rather than
    // returning null.
    check(id != 0) { "Invalid android.resource URI: $data" }

    // Generate a cleaner URI.
    return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
  }

  /** Return 'true' if this is a fully qualified 'android.resource' Uri for an app resource. */
  private val Uri.isAndroidResource get() =
    scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
      !authority.isNullOrBlank() && pathSegments.size == 2
}
