/*
 * Rx mapper that discards its numeric input and builds a bitmap from the presenter's drag offset,
 * canvas image and pixel scale.
 */
package app.draw

import io.reactivex.rxjava3.functions.Function
import selection.SelectionTransformer
import net.garvalor.norlalia.common.model.application.DPDrawSize

internal class SizedBitmapMapper(
  private val drawSize: DPDrawSize,
  private val presenter: DrawPresenter
) : Function<Any?, Any?> {
  override fun apply(it: Any?): Any? {
    (it as Number).toLong()
    return SelectionTransformer().createBitmap(drawSize, presenter.dragOffset, presenter.canvasImage, presenter.getPixelScale())
  }
}
