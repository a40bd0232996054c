/*
 * Shows CellSizeProvider items in a RecyclerView and picks each row's layout from the item's cell
 * height minus one. Palette rows get static text, click callbacks and three LiveData observers
 * tied to the lifecycle owner. A per-holder map stores a detach action, so a recycled holder drops
 * its previous item's observers before it observes the new item. Post button, ad and info rows
 * bind through their own holders.
 */
package palette2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder

class PaletteAdapter(private val lifecycleOwner: LifecycleOwner) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    var onPostButtonClick: (() -> Unit)? = null
    var onItemClick: Function1<DownloadPaletteItem, Unit>? = null
    var onAuthorClick: Function1<Int, Unit>? = null
    var onSettingsMenuClick: Function1<Int, Unit>? = null
    var onReportMenuClick: Function1<Int, Unit>? = null

    // Detaches the observers added at the last bind of each row holder.
    private val boundObservers = mutableMapOf<DownloadPaletteViewHolder, () -> Unit>()

    /**
     * A plain property with no notify call, so whoever assigns it must also tell the RecyclerView
     * that the data changed.
     */
    var items: List<CellSizeProvider> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // items count their types from 1, the adapter's view types start at 0
        return item.getCellHeight() - 1
    }

    /**
     * Branches on the holder's class, not the view type. Holders of any other class are left
     * unbound.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PostButtonViewHolder -> {
                // The callback is copied into a local, so the listener keeps the callback set at
                // bind time. A later reassignment only reaches rows that bind again.
                val onPostButtonClick = onPostButtonClick
                holder.binding.primaryButton.setOnClickListener { onPostButtonClick?.invoke() }
            }
            is DownloadPaletteViewHolder -> {
                // The cast holds only while the item at a position that creates this holder is a
                // DownloadPaletteItem. Any other item throws ClassCastException.
                val item = items[position] as DownloadPaletteItem
                val onItemClick = onItemClick
                val onAuthorClick = onAuthorClick
                val onSettingsMenuClick = onSettingsMenuClick
                val onReportMenuClick = onReportMenuClick

                holder.binding.also {
                    it.titleTextView.text = item.title
                    it.authorTextView.text = item.authorName
                    // Runs and discards the detach action from this holder's last bind. Without
                    // it, a recycled holder would still observe its old item, and that item's
                    // updates would overwrite the new row.
                    boundObservers.remove(holder)?.invoke()
                    // map returns a new LiveData on each bind, which is why the detach action
                    // removes the observer from this count instance and not from
                    // item.downloadCount.
                    val count = item.downloadCount.map(DownloadCountFormatter)
                    val countObserver = Observer(DownloadCountBinder(holder))
                    val downloadedObserver = Observer(DownloadedIconBinder(holder))
                    val enabledObserver = Observer(EnabledBinder(holder))
                    // LiveData sends the current value once the owner is at least started, so the
                    // row shows the present count, icon and enabled state without waiting for a
                    // change.
                    count.observe(holder.lifecycleOwner, countObserver)
                    item.isDownloaded.observe(holder.lifecycleOwner, downloadedObserver)
                    item.isEnabled.observe(holder.lifecycleOwner, enabledObserver)
                    // Stored per holder and run at that holder's next bind, so each holder keeps
                    // at most one set of live observers.
                    boundObservers[holder] = {
                        count.removeObserver(countObserver)
                        item.isDownloaded.removeObserver(downloadedObserver)
                        item.isEnabled.removeObserver(enabledObserver)
                    }

                    // The click passes this item's id to the author callback captured above.
                    it.authorTextView.setOnClickListener { view -> AuthorClickHandler(onAuthorClick, item)(view) }
                    it.secondaryButton.setOnClickListener { onItemClick?.invoke(item) }

                    it.paletteView.colors = item.colors

                    // The popup is anchored to the settings icon and filled from this item's menu
                    // resource.
                    it.settingView.setOnClickListener { view ->
                        SettingMenuOpener(holder, item, onSettingsMenuClick, onReportMenuClick)(view) }
                }
            }
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewHolder -> holder.bind(items[position] as InfoViewItem, lifecycleOwner)
        }
    }

    /**
     * Maps view types from getItemViewType to holders. Type 6 is the post button (PlaceholderItem
     * has height 7), type 4 is the palette row (DownloadPaletteItem has height 5), type 0 is ads
     * and type 1 is info. Any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            6 -> PostButtonViewHolder(DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.view_holder_post_palette_button, parent, false))
            4 -> DownloadPaletteViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.view_holder_download_palette, parent, false), lifecycleOwner)
            0 -> LargeAdsViewHolder.LargeAdsViewHolderFactory.create(parent)
            1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)
            else -> throw IllegalStateException(
                    """AdapterItemViewType not found. $viewType""")
        }
    }
}
