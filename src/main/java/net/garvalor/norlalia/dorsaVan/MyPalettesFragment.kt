/*
 * Lists the palettes stored in NorlaliaDatabase and reacts to EventBus events from its rows. A
 * registered palette triggers a full reload, a delete request opens a confirmation dialog, and a
 * post request opens UploadPaletteActivity. The fragment is subscribed from onCreateView until
 * onDestroyView. Each reload swaps in a fresh DorsaVanAdapter, which the delete path then edits in
 * place.
 */
package net.garvalor.norlalia.dorsaVan

import android.app.AlertDialog
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.greenrobot.event.EventBus

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentDorsaVanBinding
import net.garvalor.norlalia.event.ConfirmDeletePaletteEvent
import net.garvalor.norlalia.event.DownloadedPaletteChangedEvent
import net.garvalor.norlalia.event.RegisteredPaletteEvent
import net.garvalor.norlalia.event.ShowPostPaletteEvent
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.sns.palette.post.UploadPaletteActivity
import net.garvalor.norlalia.util.AnalyticsUtils
import net.garvalor.norlalia.view.itemdecoration.BaseItemDecoration

class MyPalettesFragment : Fragment() {

    private lateinit var binding: FragmentDorsaVanBinding
    /**
     * Replaced on every reload; the delete dialog edits whichever instance is current when OK is
     * pressed.
     */
    private lateinit var adapter: DorsaVanAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Paired with the unregister in onDestroyView; the handlers below use binding, so the view
        // must exist when events arrive.
        EventBus.getDefault().register(this)

        binding = DataBindingUtil.inflate<FragmentDorsaVanBinding>(LayoutInflater.from(context), R.layout.fragment_my_palette, null, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(BaseItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.my_gallery_item_margin_size)))

        // binding must already be assigned here, because reload sets the adapter on its
        // RecyclerView.
        reload()

        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
    }

    fun reload() {
        // Reads every stored palette again each time; nothing is cached between reloads.
        val list = NorlaliaDatabase.getDatabase().paletteDao().findAll()
        adapter = DorsaVanAdapter(list)
        binding.recyclerView.adapter = adapter
    }

    private fun showConfirmDeletePaletteDialog(palette: Palette) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(String.format(getString(R.string.pallet_delete_title), palette.title))

        // Deletes the row by id, throwing if id is null, then removes the palette from the adapter
        // without a reload and posts DownloadedPaletteChangedEvent to subscribers.
        builder.setPositiveButton(android.R.string.ok, { dialog, which ->
            NorlaliaDatabase.getDatabase().paletteDao().deleteById(palette.id!!)
            adapter.removeBaseItems(listOf(palette))
            EventBus.getDefault().post(DownloadedPaletteChangedEvent)
            AnalyticsUtils.logPalletEvent("delete", palette.title);
        })
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * EventBus delivers to these handlers by the onEvent name and the event parameter type.
     */
    fun onEvent(event: RegisteredPaletteEvent) {
        reload()
    }

    fun onEvent(event: ConfirmDeletePaletteEvent) {
        showConfirmDeletePaletteDialog(event.palette)
    }

    fun onEvent(event: ShowPostPaletteEvent) {
        startActivity(Intent(context!!, UploadPaletteActivity::class.java).putExtra("PALETTE", event.palette))
    }
}
