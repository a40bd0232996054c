package app.palette.list

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

internal class DorsaVanViewModel(
    val id: Int,
    val title: MutableLiveData<String>,
    val bitmap: Bitmap,
    val userName: String,
    val colors: List<Int>,
    val menuResId: Int,
    val isEditable: Boolean
) : CellSizeProvider {
    /**
     * One cell tall, and the adapter picks its row layout from the view type.
     */
    override fun getCellHeight(): Int = 1
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 5
    }
}
