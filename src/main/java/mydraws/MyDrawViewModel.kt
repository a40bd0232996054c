/*
 * Turns a DrawCompatible into a list entry by way of DrawItem. The title is kept in Compose
 * MutableState, so it can be changed after the entry is made.
 */
package mydraws

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.menu.DrawItem
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.DrawType

/** One of my draws (a canvas or an animation) as the my-draws list shows it. */
class MyDrawViewModel(
    val id: Int,
    val type: DrawType,
    val drawSize: DPDrawSize,
    val image: Bitmap,
    val title: MutableState<String>,
) {
    companion object {
        fun convert(drawCompatible: DrawCompatible): MyDrawViewModel =
            DrawItem.fromDrawCompatible(drawCompatible).let {
                // isAnimation true gives DrawType.ANIMATION and false gives CANVAS; a null title
                // value becomes an empty string.
                MyDrawViewModel(it.id, if (it.isAnimation) DrawType.ANIMATION else DrawType.CANVAS, it.drawSize, it.image, mutableStateOf(it.title.value.orEmpty()))
            }
    }
}
