/*
 * Adapts a list of canvas items to a RecyclerView. It binds each canvas's title, size, update
 * time, thumbnail and color palette into a MyCanvasViewHolder. A tap on a row sends the canvas id
 * to the click callback, and a pick in the row's popup menu sends the canvas and the chosen
 * position to the menu callback. The one list given to the base adapter is also read directly for
 * binding, deletion and the oldest date, so all three depend on its order.
 */
package net.garvalor.norlalia.mireVia

import android.support.v7.widget.ListPopupWindow
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter
import java.util.Date
import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.util.AnalyticsUtils
import net.garvalor.norlalia.util.DateUtils
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.view.ColorPaletteView
import net.garvalor.norlalia.view.soliditem.NewCanvasSolidItem

class MyCanvasFlexibleItemAdapter(
        private val canvasItems: List<MyCanvasListItem>,
        private val canvasItemClickListener: (canvasId: Long) -> Unit,
        private val canvasMenuItemClickListener: (canvas: Canvas, menuItemPosition: Int) -> Unit)
    : FlexibleItemAdapter<MyCanvasListItem>(canvasItems) {

    init {
        // A NewCanvasSolidItem is registered once at construction, apart from the canvas base
        // items.
        addSolidItem(NewCanvasSolidItem())
    }

    /**
     * Returns the last item's updatedAt, which is the oldest only if items are ordered newest
     * first; an empty list makes last() throw NoSuchElementException.
     */
    fun getOldestUpdatedAt(): Date {
        return canvasItems.last().canvas.updatedAt
    }

    fun deleteCanvasById(canvas: Canvas) {
        // Matches by _id, not by object identity; if no item matches, first() throws
        // NoSuchElementException.
        val item = canvasItems.first { it.canvas._id == canvas._id }
        removeBaseItems(ArrayList(listOf(item)))
    }

    override fun onCreateBaseItemViewHolder(parent: ViewGroup?): MyCanvasViewHolder {
        return MyCanvasViewHolder.createViewHolder(parent)
    }

    override fun onBindBaseItemViewHolder(holder: RecyclerView.ViewHolder?, baseItemPosition: Int) {
        val binding = (holder as MyCanvasViewHolder).binding
        // The position is used directly as an index into canvasItems.
        val canvas = canvasItems[baseItemPosition].canvas
        val image = canvasItems[baseItemPosition].image

        val context = binding.root.context
        binding.title.text = canvas.title
        binding.size.text = String.format(
                context.getString(R.string.info_canvas_size),
                canvas.size)
        binding.updatedAt.text = String.format(
                context.getString(R.string.info_updated_at),
                DateUtils.convertDateToString(canvas.updatedAt))
        binding.image.setImageBitmap(image)
        // A canvas with null colors shows the default palette instead.
        if (canvas.colors != null) {
            binding.colorPallet.setColors(Utils.stringToColors(canvas.colors))
        } else {
            binding.colorPallet.setColors(ColorPaletteView.getDefaultColorPalette())
        }
        binding.menuPopup.setOnClickListener { showPopupMenu(binding.menuPopup, canvas) }
        // The canvas _id is converted to Long before the callback.
        binding.container.setOnClickListener { canvasItemClickListener.invoke(canvas._id.toLong()) }
    }

    private fun showPopupMenu(anchorView: View, canvas: Canvas) {
        val context = anchorView.context
        val items = context.resources.getStringArray(R.array.my_canvas_popup_menu_items)
        val menuAdapter = ArrayAdapter(context, R.layout.listpopup_item, android.R.id.text1, items)
        val dm = context.resources.displayMetrics
        val listPopupWidth =  context.resources.getDimensionPixelSize(R.dimen.popup_menu_width)

        val popupMenu = ListPopupWindow(context)
        popupMenu.isModal = true
        popupMenu.width = listPopupWidth
        // Shifts the popup toward the right edge, e.g. a 1080px-wide screen and a 400px popup give
        // an offset of 680px.
        popupMenu.horizontalOffset = dm.widthPixels - listPopupWidth
        popupMenu.anchorView = anchorView
        popupMenu.setAdapter(menuAdapter)
        // Reports the canvas captured when the menu opened, then closes the popup.
        popupMenu.setOnItemClickListener { _, _, position, _ ->
            canvasMenuItemClickListener.invoke(canvas, position)
            popupMenu.dismiss()
        }
        popupMenu.show()

        AnalyticsUtils.logCanvasEvent("menu_via_load")
    }

}
