/*
 * Decodes a response body's byte stream into a bitmap and wraps it as a CanvasCreator result.
 */
package app.draw.data

import android.graphics.BitmapFactory
import io.reactivex.functions.Function
import okhttp3.ResponseBody

object BitmapDecoder : Function<ResponseBody, CanvasCreator.Result> {
    override fun apply(it: ResponseBody) =
        CanvasCreator.Result(BitmapFactory.decodeStream(it.source().inputStream()))
}
