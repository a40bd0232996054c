/*
 * Builds the image cache directory's path under a base directory, returning the cache directory
 * alone when its own path is rooted and otherwise joining the two with exactly one separator.
 */
package app.imagecache

import java.io.File

open class ImageCacheFiles {

    companion object {
        private val imageCacheDirectory = File("image_cache")

        @JvmStatic
        fun File.resolveCacheFile(): File {
            val cachePath = imageCacheDirectory.path
            // Length of the root prefix ("/", "//host/share/", "C:\" or "C:"); 0 for a relative path
            val separatorIndex = cachePath.indexOf(File.separatorChar)
            // With a slash separator, /x gives 1 and //host/share/x gives 13; a drive letter plus
            // separator gives 3, and a bare C: gives 2.
            val rootLength = when {
                separatorIndex == 0 -> {
                    if (cachePath.length > 1 && cachePath[1] == File.separatorChar) {
                        val hostEnd = cachePath.indexOf(File.separatorChar, 2)
                        if (hostEnd >= 0) {
                            val shareEnd = cachePath.indexOf(File.separatorChar, hostEnd + 1)
                            if (shareEnd >= 0) shareEnd + 1 else cachePath.length
                        } else {
                            1
                        }
                    } else {
                        1
                    }
                }

                separatorIndex > 0 && cachePath[separatorIndex - 1] == ':' -> separatorIndex + 1

                separatorIndex == -1 && cachePath.endsWith(':') -> cachePath.length

                else -> 0
            }
            // The fixed name image_cache is relative, so this is 0 and the base is used.
            if (rootLength > 0) {
                return imageCacheDirectory
            }
            val base = toString()
            // With a slash separator, a base of /data or /data/ yields /data/image_cache, and an
            // empty base yields image_cache.
            return if (base.isNotEmpty() && !base.endsWith(File.separatorChar)) {
                File("$this${File.separatorChar}$imageCacheDirectory")
            } else {
                File("$this$imageCacheDirectory")
            }
        }
    }
}
