/*
 * RxJava mapping step that pairs the transformed selection with a SelectionMapper1 for the same
 * image inside a g_2.
 */
package app.draw

import app.color.SelectionImage
import gh.g_2
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.application.DPDrawSize
import selection.SelectionTransformer

class SelectionImageMapper(
    private val size: DPDrawSize,
    private val presenter: DrawPresenter
) : Function<SelectionImage, g_2<*, *>> {

    /**
     * The presenter's drag offset and pixel scale are read at apply time, so each image uses the
     * values current when it arrives.
     */
    override fun apply(selectionImage: SelectionImage): g_2<*, *> {
        return g_2(
            SelectionTransformer().transform(
                size,
                presenter.dragOffset,
                selectionImage,
                presenter.getPixelScale()
            ),
            SelectionMapper1(selectionImage)
        )
    }
}
