/*
 * Gathers unrelated helpers in one stateless class: a blocking HTTP GET that reads the whole
 * response into memory, a writer that copies a GIF drawable's data to a file, rounding and newline
 * helpers, and a launcher for an ad overlay. The instance methods implement three interfaces and
 * share no fields. The companion functions are static and need no instance. The fetch copies the
 * body 1024 bytes at a time and turns malformed URLs and I/O failures into a status-0 result
 * instead of throwing.
 */
package app.ads.overlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.zzddw
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlin.math.roundToInt

class AdResourceHelper() :
  i7.c_2,
  da.k_2,
  com.bumptech.glide.manager.g_2 {

  /**
   * The Int argument is ignored, so both constructors build the same object.
   */
  constructor(i: Int) : this()

  /**
   * Runs on the calling thread and blocks until the response is read. The request must be a
   * k7.a_2, or the cast throws ClassCastException, which no catch here handles.
   */
  override fun a(request: i7.d_2): i7.e_2 {
    val url = (request as k7.a_2).a
    var inputStream: InputStream? = null
    var byteArrayOutputStream: ByteArrayOutputStream? = null
    return try {
      val connection = (URL(url).openConnection() as HttpURLConnection)
      connection.requestMethod = "GET"
      // Both timeouts are in milliseconds, so each wait lasts at most 5 seconds. A timeout is an
      // IOException and lands in the catch below.
      connection.connectTimeout = 5000
      connection.readTimeout = 5000
      connection.connect()

      // For an error status such as 404, getInputStream throws an IOException, so only successful
      // responses reach the copy loop.
      inputStream = connection.inputStream
      val buffer = ByteArray(1024)
      byteArrayOutputStream = ByteArrayOutputStream()
      // read returns -1 only at end of stream. Each pass writes just bytesRead bytes, so a final
      // 300-byte chunk adds 300, not 1024.
      var bytesRead = inputStream.read(buffer)
      while (bytesRead != -1) {
        byteArrayOutputStream.write(buffer, 0, bytesRead)
        bytesRead = inputStream.read(buffer)
      }
      val bytes = byteArrayOutputStream.toByteArray()
      // Status 200 is fixed here; the connection's response code is never read.
      k7.b_2(
        200,
        bytes,
        "success",
        null
      )
    } catch (e: MalformedURLException) {
      Log.w("InternalHttpClient", "MalformedURLException:${e.message}")
      // Both failure paths give status 0, no body, and the exception message, which may be null.
      k7.b_2(
        0,
        null,
        e.message,
        null
      )
    } catch (e: IOException) {
      Log.w("InternalHttpClient", "IOException:${e.message}")
      k7.b_2(
        0,
        null,
        e.message,
        null
      )
    } finally {
      // Runs on every exit. If the URL or connect failed, both variables are still null when
      // passed here.
      wc.a_2.m(inputStream)
      wc.a_2.m(byteArrayOutputStream)
    }
  }

  /**
   * Returns true once the data is written and false on an IOException. The options argument is
   * unused.
   */
  override fun b(
    data: Any,
    file: File?,
    options: da.h_2
  ): Boolean {
    val drawable = (data as fa.v_2<*>).get() as qa.c_2
    return try {
      // The read-only view shares content but keeps its own position, so writing cannot move the
      // drawable's buffer position.
      ya.a_2.d(
        drawable.c.a.a.getData().asReadOnlyBuffer(),
        file
      )
      true
    } catch (e: IOException) {
      // Logs only when the GifEncoder tag is enabled at WARN level. The failure is reported
      // through the return value rather than propagated.
      if (Log.isLoggable("GifEncoder", Log.WARN))
        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
      false
    }
  }

  /**
   * Does nothing, since the class holds no state.
   */
  override fun c() {
  }

  /**
   * Answers SOURCE whatever the options are.
   */
  override fun a(options: da.h_2): da.c_2 = da.c_2.SOURCE

  companion object {
    /**
     * Returns the index of the first '\n' after [startIndex], or the length of [seq] if there is none.
     */
    fun indexOfNextNewline(
      startIndex: Int,
      seq: CharSequence
    ): Int {
      // The search starts after startIndex, so a newline at startIndex itself is skipped. For
      // example, "a\nb\nc" from 1 returns 3.
      for (i in (startIndex + 1) until seq.length) {
        if (seq[i] == '\n') {
          return i
        }
      }
      return seq.length
    }

    /**
     * Rounds this Double value to the nearest Int, halves rounding up.
     *
     * Throws [IllegalArgumentException] if the value is NaN.
     * Values above [Int.MAX_VALUE] or below [Int.MIN_VALUE] are clamped to those bounds.
     */
    fun roundDoubleToInt(d: Double): Int {
      if (d.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
      }
      return when {
        // These checks run before Math.round because its Long result could exceed Int. For
        // example, 3.0e9 gives Int.MAX_VALUE, 2.5 gives 3, and -2.5 gives -2.
        d > Int.MAX_VALUE -> Int.MAX_VALUE
        d < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(d).toInt()
      }
    }

    /**
     * roundToInt rounds halves up and saturates at the Int bounds, so 2.5f gives 3.
     */
    fun roundFloatToInt(f: Float): Int {
      if (f.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
      }
      return f.roundToInt()
    }

    /**
     * There are two paths. Overlay type 4 with a null e hands off to ac.a_2.b and returns. Any
     * other overlay starts AdActivity with the parcel attached.
     */
    fun launchAdOverlay(
      context: Context,
      adOverlay: AdOverlayInfoParcel,
      externallyAlwaysOnStartupOverlayed: Boolean
    ) {
      if (adOverlay.m == 4 && adOverlay.e == null) {
        // Both click callbacks fire before the hand-off, and each is skipped when null.
        adOverlay.d?.onAdClicked()
        val clickListener: zzddw? = adOverlay.w
        clickListener?.zzbK()
        val activity = adOverlay.f.zzi()
        val launcherInfo: ac.g_2? = adOverlay.c
        // Use the overlay's activity when the launcher info asks for it and one exists.
        val context2 = if (launcherInfo != null && launcherInfo.l && activity != null) activity else context
        val launcher =
          yb.r_2.B.a
        val intentListener: ac.w_2? = launcherInfo?.k
        // context2 is the given context unless the launcher info exists, its l flag is set, and an
        // activity is available.
        ac.a_2.b(
          context2,
          launcherInfo,
          adOverlay.k,
          intentListener
        )
        return
      }
      val intent = Intent()
      intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
      intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlay.o.zzd)
      intent.putExtra("shouldCallOnOverlayOpened", externallyAlwaysOnStartupOverlayed)
      // The parcel goes into a one-entry Bundle stored under the same key used inside it.
      val bundle = Bundle(1)
      bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlay)
      intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
      // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
      if (!(context is Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      val utilities = yb.r_2.B.c
      bc.l1_2.m(context, intent)
    }
  }
}
