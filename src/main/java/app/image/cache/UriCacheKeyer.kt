/*
 * Turns a Uri into a cache key: its string form, with android.resource Uris also suffixed by the
 * current night-mode bits.
 */
package app.image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.FetchContext

class UriCacheKeyer : app.image.cache.CacheKeyer {
  override fun key(data: Any, options: FetchContext): String {
    // Data must be a Uri; anything else throws ClassCastException.
    return with(data as Uri) {
      if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
        // Resource URIs get a separate key for each night-mode setting.
        return@with "$this-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
      } else {
        return@with toString()
      }
    }
  }
}
