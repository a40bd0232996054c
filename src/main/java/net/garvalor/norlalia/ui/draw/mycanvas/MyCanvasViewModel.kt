/*
 * Builds list rows from stored canvases: convert copies the id, dimensions, update time, palette
 * string and bitmap from a MyCanvas, then fills the observable title.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import java.util.Date

import net.garvalor.norlalia.model.MyCanvas
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * Adapter row for one saved canvas; size is its width and height.
 */
class MyCanvasViewModel(
    val canvasId: Int,
    val size: Pair<Int, Int>,
    val updatedAt: Date,
    val colors: String,
    val image: Bitmap,
    val title: MutableLiveData<String> = MutableLiveData(""),
    override val viewType: AdapterItemViewType = AdapterItemViewType.MY_DRAW
) : AdapterItemViewModel {

    companion object {
        /**
         * Throws a NullPointerException if the stored canvas has no id, update time or colors
         * string.
         */
        fun convert(myCanvas: MyCanvas): MyCanvasViewModel {
            val model = MyCanvasViewModel(
                canvasId = myCanvas.canvas._id!!,
                size = Pair(myCanvas.canvas.width, myCanvas.canvas.height),
                updatedAt = myCanvas.canvas.updatedAt!!,
                colors = myCanvas.canvas.colors!!,
                image = myCanvas.image
            )
            // The title is set after construction. Setting a LiveData's value this way must happen
            // on the main thread.
            model.title.value = myCanvas.canvas.title
            return model
        }
    }
}
