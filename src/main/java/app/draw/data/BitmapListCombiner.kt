/*
 * Joins three CanvasCreator results into a list in argument order, as an Rx three-argument
 * combiner.
 */
package app.draw.data

import io.reactivex.functions.Function3

object BitmapListCombiner :
    Function3<CanvasCreator.Result, CanvasCreator.Result, CanvasCreator.Result, List<CanvasCreator.Result>> {
    override fun apply(
        p1: CanvasCreator.Result,
        p2: CanvasCreator.Result,
        p3: CanvasCreator.Result
    ) = listOf(p1, p2, p3)
}
