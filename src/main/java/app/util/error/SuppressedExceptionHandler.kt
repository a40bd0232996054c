/*
 * Attaches a suppressed exception to its cause, calling Throwable.addSuppressed on API 19 or
 * newer, or when no Android version can be read, and otherwise using the base handler.
 */
package app.util.error

import platform.BaseExceptionHandler

internal open class SuppressedExceptionHandler : BaseExceptionHandler() {

  final override fun addSuppressed(cause: Throwable, exception: Throwable) {
    val sdkInt = SdkVersion.sdkInt
    if (sdkInt == null || sdkInt >= 19) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }

  private object SdkVersion {
    val sdkInt: Int? = run {
      // The lookup is reflective, so off Android it throws and sdkInt becomes null.
      val sdkInt = try {
        Class.forName("android.os.Build\$VERSION")
          .getField("SDK_INT")
          .get(null) as? Int
      } catch (_: Throwable) {
        null
      }
      // Zero or negative values are treated as unreadable.
      if (sdkInt != null && sdkInt > 0) sdkInt else null
    }
  }
}
