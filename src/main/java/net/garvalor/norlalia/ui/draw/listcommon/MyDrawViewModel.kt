/*
 * Holds the display data for one drawing row and builds it from either a stored canvas or an
 * animation. The two convert functions differ in where the thumbnail comes from and in which icon
 * and menu option the row shows.
 */
package net.garvalor.norlalia.ui.draw.listcommon

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells
import java.util.Date

/**
 * The title is a MutableLiveData so a bound row can show a new title without rebuilding the model.
 */
class MyDrawViewModel(
    val id: Int,
    val size: Rectangle,
    val updatedAt: Date,
    val colors: String,
    val image: Bitmap,
    val title: MutableLiveData<String> = MutableLiveData("") ,
    val isVisibleAnimationIcon: Boolean,
    val isVisibleConvertAnimation: Boolean,
    override val viewType: AdapterItemViewType = AdapterItemViewType.MY_DRAW
) : AdapterItemViewModel {
    companion object {
        /**
         * The canvas id, updatedAt, colors and image must be non-null, or the !! operators throw.
         * A missing title becomes an empty string. The stored bytes are decoded into the thumbnail
         * bitmap.
         */
        fun convert(canvasAndLayers: CanvasAndLayers): MyDrawViewModel =
            MyDrawViewModel(
                canvasAndLayers.canvas._id!!,
                Rectangle(
                    canvasAndLayers.canvas.width,
                    canvasAndLayers.canvas.height
                ),
                canvasAndLayers.canvas.updatedAt!!,
                canvasAndLayers.canvas.colors!!,
                BitmapFactory.decodeByteArray(
                    canvasAndLayers.canvas.image!!, 0, canvasAndLayers.canvas.image!!.size
                ),
                MutableLiveData(canvasAndLayers.canvas.title.orEmpty()),
                isVisibleAnimationIcon = false,
                isVisibleConvertAnimation = true
            )

        /**
         * The animation thumbnail comes from createThumbnailImage. These rows show the animation
         * icon and hide the convert-to-animation menu entry.
         */
        fun convert(animationAndCells: AnimationAndCells): MyDrawViewModel =
            MyDrawViewModel(
                animationAndCells.animation.id,
                Rectangle(
                    animationAndCells.animation.width,
                    animationAndCells.animation.height
                ),
                animationAndCells.animation.updatedAt,
                animationAndCells.animation.colors,
                animationAndCells.createThumbnailImage(),
                MutableLiveData(animationAndCells.animation.title),
                isVisibleAnimationIcon = true,
                isVisibleConvertAnimation = false,
            )
    }
}
