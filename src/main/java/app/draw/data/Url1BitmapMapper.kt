/*
 * Applies the same decoding to the second URL's response body; an undecodable stream gives a null
 * image.
 */
package app.draw.data

import android.graphics.BitmapFactory
import io.reactivex.functions.Function
import okhttp3.ResponseBody

object Url1BitmapMapper : Function<ResponseBody, CanvasCreator.Result> {
    override fun apply(t: ResponseBody) =
        CanvasCreator.Result(image = BitmapFactory.decodeStream(t.source().inputStream()))
}
