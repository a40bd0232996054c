/*
 * Picks the random source backend by platform API level: levels below 34 get LegacyRandomSource,
 * and all others get ThreadLocalRandomSource, including an unreadable or non-positive level.
 */
package app.compat

import app.util.error.SuppressedExceptionHandler
import random.ThreadLocalRandomSource
import random.core.LegacyRandomSource
import random.core.RandomSource

open class RenderEngineFactory : SuppressedExceptionHandler() {

  final override fun createBackend(): RandomSource {
    val apiLevel = SdkVersion.sdkInt
    return if (apiLevel != null && apiLevel < 34) {
      LegacyRandomSource()
    } else {
      ThreadLocalRandomSource()
    }
  }

  object SdkVersion {
    @JvmField
    val sdkInt: Int? = try {
      // Reading the field by reflection means a missing class or field yields null instead of
      // throwing.
      val cls = Class.forName("android.os.Build\$VERSION")
      cls.getField("SDK_INT").get(null) as? Int
    } catch (_: Throwable) {
      null
    }?.takeIf { it > 0 }
  }
}
