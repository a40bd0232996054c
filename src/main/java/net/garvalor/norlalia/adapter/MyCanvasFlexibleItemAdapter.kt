/*
 * Shows a user's saved canvases as cards beneath a NewCanvasSolidItem, filling each card from a
 * MyGalleryCanvasItem and sending actions outward. Tapping a card reports the canvas id through
 * OnCanvasClickListener. The per-card popup menu either starts UploadWorkActivity or posts an
 * edit, copy or delete event on the default EventBus. Removal comes back in through
 * deleteCanvasById, and oldestUpdatedAt exposes the last item's timestamp.
 */
package net.garvalor.norlalia.adapter

import android.support.v7.widget.ListPopupWindow
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter
import de.greenrobot.event.EventBus
import net.garvalor.norlalia.NorlaLia
import net.garvalor.norlalia.R
import net.garvalor.norlalia.activity.UploadWorkActivity
import net.garvalor.norlalia.event.MyCanvasCopyEvent
import net.garvalor.norlalia.event.MyCanvasDeleteEvent
import net.garvalor.norlalia.event.MyCanvasEditEvent
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.mvp.mygallery.MyGalleryCanvasItem
import net.garvalor.norlalia.util.AnalyticsUtils
import net.garvalor.norlalia.util.DateUtils
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.view.ColorPaletteView
import net.garvalor.norlalia.view.soliditem.NewCanvasSolidItem
import net.garvalor.norlalia.view.viewholder.MyCanvasViewHolder
import java.util.Date

class MyCanvasFlexibleItemAdapter(
        private val canvasItems: List<MyGalleryCanvasItem>,
        private val canvasClickListener: OnCanvasClickListener
) : FlexibleItemAdapter<MyGalleryCanvasItem>(canvasItems) {

    /**
     * Reads the last list item, so it throws NoSuchElementException when canvasItems is empty.
     */
    val oldestUpdatedAt: Date
        get() = canvasItems.last().canvas.updatedAt

    init {
        addSolidItem(NewCanvasSolidItem())
    }

    // Removes the item whose canvas has the same id; throws NoSuchElementException if none matches
    fun deleteCanvasById(canvas: Canvas) {
        removeBaseItems(arrayListOf(canvasItems.first { it.canvas._id == canvas._id }))
    }

    override fun onCreateBaseItemViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return MyCanvasViewHolder.createViewHolder(parent)
    }

    override fun onBindBaseItemViewHolder(holder: RecyclerView.ViewHolder?, baseItemPosition: Int) {
        // The canvas and its bitmap both come from the same MyGalleryCanvasItem at
        // baseItemPosition, and the text formats use the application context rather than the
        // holder's.
        val binding = (holder as MyCanvasViewHolder).binding
        val canvas = canvasItems[baseItemPosition].canvas
        val image = canvasItems[baseItemPosition].image
        val context = NorlaLia.getContext()
        binding.title.text = canvas.title
        binding.size.text = String.format(context.getString(R.string.info_canvas_size), canvas.size)
        binding.updatedAt.text = String.format(context.getString(R.string.info_updated_at), DateUtils.convertDateToString(canvas.updatedAt))
        binding.image.setImageBitmap(image)
        // A canvas without stored colors falls back to the default palette, so a recycled holder
        // never keeps the previous card's colors.
        if (canvas.colors != null) {
            binding.colorPallet.setColors(Utils.stringToColors(canvas.colors))
        } else {
            binding.colorPallet.setColors(ColorPaletteView.getDefaultColorPalette())
        }

        // Listeners are set again on every bind so that a recycled holder acts on the canvas it
        // now shows, not the one bound before.
        binding.menuPopup.setOnClickListener { showPopupMenu(binding.menuPopup, canvas) }

        binding.container.setOnClickListener { canvasClickListener.canvasClicked(canvas._id.toLong()) }
    }

    private fun showPopupMenu(anchorView: View, canvas: Canvas) {

        val context = anchorView.context
        val items = context.resources.getStringArray(R.array.my_canvas_popup_menu_items)
        val adapter = ArrayAdapter(context, R.layout.listpopup_item, android.R.id.text1, items)
        val metrics = context.resources.displayMetrics
        val width = context.resources.getDimensionPixelSize(R.dimen.popup_menu_width)

        val popupMenu = ListPopupWindow(context)
        popupMenu.isModal = true
        popupMenu.width = width
        // The offset is the screen width minus the popup width, measured from the anchor: a 1080
        // px screen and a 400 px popup give 680 px.
        popupMenu.horizontalOffset = metrics.widthPixels - width
        popupMenu.anchorView = anchorView
        popupMenu.setAdapter(adapter)
        // Positions follow the order of the my_canvas_popup_menu_items string array; any other
        // position does nothing, and the popup is dismissed in every case.
        popupMenu.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> // 投稿する
                    context.startActivity(UploadWorkActivity.createIntent(context, canvas._id))
                1 -> // 編集する
                    EventBus.getDefault().post(MyCanvasEditEvent(canvas))
                2 -> // 複製する
                    EventBus.getDefault().post(MyCanvasCopyEvent(canvas))
                3 -> // 削除する
                    EventBus.getDefault().post(MyCanvasDeleteEvent(canvas))
            }
            popupMenu.dismiss()
        }

        popupMenu.show()
        // Logged each time the menu opens, not when an entry is chosen.
        AnalyticsUtils.logCanvasEvent("menu_via_load")
    }

    interface OnCanvasClickListener {
        fun canvasClicked(canvasId: Long)
    }

}
