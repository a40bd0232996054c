/*
 * Lists the palettes stored in the local database and keeps that list current by reacting to
 * EventBus events and activity results. onCreateView registers the fragment with EventBus, and
 * onDestroyView unregisters it, so the onEvent handlers only fire while the view exists. Each
 * reload builds a new adapter from a fresh database read. Deletion goes through a confirm dialog
 * that updates the database, the adapter and other subscribers in that order.
 */
package net.garvalor.norlalia.fragment

import android.app.Activity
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
import net.garvalor.norlalia.sns.palette.post.UploadPaletteActivity
import net.garvalor.norlalia.dorsaVan.DorsaVanAdapter
import net.garvalor.norlalia.databinding.FragmentDorsaVanBinding
import net.garvalor.norlalia.event.ConfirmDeletePaletteEvent
import net.garvalor.norlalia.event.DownloadedPaletteChangedEvent
import net.garvalor.norlalia.event.RegisteredPaletteEvent
import net.garvalor.norlalia.event.ShowPostPaletteEvent
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.view.itemdecoration.BaseItemDecoration
import net.garvalor.norlalia.util.AnalyticsUtils

class DorsaVanFragment : Fragment() {

    private lateinit var binding: FragmentDorsaVanBinding
    private lateinit var adapter: DorsaVanAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration comes before reload and is paired with the unregister in onDestroyView, so
        // events are received only between the two calls.
        EventBus.getDefault().register(this)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_my_palette, null, true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(BaseItemDecoration(resources.getDimensionPixelOffset(R.dimen.my_gallery_item_margin_size)))

        // reload writes to binding.recyclerView, so it must run after the binding is inflated and
        // the layout manager is set.
        reload()
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or any other request code leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) reload()
    }

    /**
     * The read runs on the calling thread. Every call swaps in a new adapter rather than updating
     * the old one, so the adapter field always points at the list currently shown, which the
     * delete dialog relies on.
     */
    fun reload() {
        val list = NorlaliaDatabase.getDatabase().paletteDao().findAll()
        adapter = DorsaVanAdapter(list)
        binding.recyclerView.adapter = adapter
    }

    fun onEvent(event: RegisteredPaletteEvent) {
        reload()
    }

    fun onEvent(event: ConfirmDeletePaletteEvent) {
        showConfirmDeletePaletteDialog(event.palette)
    }

    fun onEvent(event: ShowPostPaletteEvent) {
        startActivity(Intent(context!!, UploadPaletteActivity::class.java).putExtra("PALETTE", event.palette))
    }

    /**
     * Only the OK button acts, and Cancel just dismisses the dialog. The title is the string
     * resource with the palette title formatted into it.
     */
    private fun showConfirmDeletePaletteDialog(palette: Palette) {
        val builder = AlertDialog.Builder(activity)
        val title = String.format(getString(R.string.pallet_delete_title), palette.title)
        builder.setTitle(title)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            NorlaliaDatabase.getDatabase().paletteDao().deleteById(palette.id!!)
            adapter.removeBaseItems(listOf(palette))
            EventBus.getDefault().post(DownloadedPaletteChangedEvent)
            AnalyticsUtils.logPalletEvent("delete", palette.title)
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }
}
