/*
 * Decodes the first URL's response body into a Result; the image is null if BitmapFactory cannot
 * decode it.
 */
package app.draw.data

import android.graphics.BitmapFactory
import io.reactivex.functions.Function
import okhttp3.ResponseBody

object Url0BitmapMapper : Function<ResponseBody, CanvasCreator.Result> {
    override fun apply(t: ResponseBody) =
        CanvasCreator.Result(image = BitmapFactory.decodeStream(t.source().inputStream()))
}
