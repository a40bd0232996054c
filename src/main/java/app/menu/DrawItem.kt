/*
 * A list cell item with view type MY_DRAW for one locally stored canvas or animation. It carries
 * the id, size, colour string, thumbnail and an observable title, plus a save label and type
 * flags. The companion builds it from a DrawCompatible and picks the canvas or animation fields
 * and the matching save string by runtime type.
 */
package app.menu

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import java.util.UUID
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.AnimationAndCells
import net.garvalor.norlalia.service.localdata.CanvasAndLayers
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.viewcommon.view.SpanCellItem

/**
 * イラスト/アニメーションのデータ
 */
class DrawItem(
        /** ローカルDBのID */
        val id: Int,
        /** アニメーションかキャンバスかの種類 */
        drawType: DrawType,
        /** イラストのサイズ */
        val drawSize: DPDrawSize,
        /** イラストの色 */
        val colors: String,
        /** サムネイル */
        val image: Bitmap,
        /** イラストの題名 */
        val title: MutableLiveData<String>,
        val saveLabelRes: Int,
        val isAnimation: Boolean,
        val isCanvas: Boolean
) : SpanCellItem(1) {

    /**
     * Each instance gets a fresh random id, so two items built from the same drawing still have
     * different itemIds.
     */
    override val itemId: String = UUID.randomUUID().toString()
    /**
     * The span and the cell height are both fixed at 1, so every drawing takes a single cell.
     */
    val spanSize: Int = 1
    val itemViewType = AdapterItemViewType.MY_DRAW

    override fun getCellHeight(): Int = 1


    companion object DrawItemFactory {
        /**
         * Canvases need a non-null _id and colors, or !! throws NullPointerException. A null
         * canvas title becomes an empty string.
         */
        fun fromDrawCompatible(drawCompatible: DrawCompatible): DrawItem {
            // Any DrawCompatible that is neither a CanvasAndLayers nor an AnimationAndCells falls
            // to the else branch and throws IllegalStateException.
            return when (drawCompatible) {
                is CanvasAndLayers -> {
                    // Canvas items get the draw_setting_save label with isAnimation false and
                    // isCanvas true.
                    DrawItem(
                            drawCompatible.canvas._id!!,
                            net.garvalor.norlalia.common.model.application.DrawType.CANVAS,
                            drawCompatible.canvas.drawSize,
                            drawCompatible.canvas.colors!!,
                            // The stored image is a cache that a new canvas doesn't have yet.
                            drawCompatible.createThumbnailImage(),
                            MutableLiveData(drawCompatible.canvas.title ?: ""),
                            R.string.draw_setting_save,
                            false,
                            true
                    )
                }
                is AnimationAndCells -> {
                    // Animation items use the id, colours and title as given, with no null
                    // fallback, and get the save_as_gif label with the flags swapped.
                    DrawItem(
                            drawCompatible.animation.id,
                            net.garvalor.norlalia.common.model.application.DrawType.ANIMATION,
                            drawCompatible.animation.getDrawSize(),
                            drawCompatible.animation.colors,
                            drawCompatible.createThumbnailImage(),
                            MutableLiveData(drawCompatible.animation.title),
                            R.string.save_as_gif,
                            true,
                            false
                    )

                }
                else -> throw IllegalStateException("存在しないmodelです")
            }
        }
    }
}
