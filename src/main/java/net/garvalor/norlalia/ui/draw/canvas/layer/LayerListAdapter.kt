/*
 * Shows LayerViewModel rows in a RecyclerView and routes row interactions to the adapter's
 * nullable callback properties through small forwarder objects created on each bind.
 * AnchorMenuForwarder and OpacityChangeForwarder look up their callback only when the event fires,
 * so a host can assign callbacks after rows are bound. Each bound row also runs main-dispatcher
 * coroutines that copy the item's flows into its views. The holder keeps that job so that the next
 * bind or onViewRecycled can cancel it.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import app.databinding3.LayerItemBinding
import app.ui.dpToPxInt
import textfield.onClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layer.LayerViewModel
import net.garvalor.norlalia.R
import kotlin.math.roundToInt

/**
 * LayerDiffCallback decides which rows are rebound when a new list is submitted.
 */
internal class LayerListAdapter(
    private val lifecycleOwner: LifecycleOwner
) :
    ListAdapter<LayerViewModel, LayerViewHolder>(LayerDiffCallback()) {

    /**
     * Callbacks stay null until a host assigns them; forwarders that call them with ?. turn the
     * event into a no-op while they are unset.
     */
    var onItemClick: ((index: Int) -> Unit)? = null
    var onItemLongClick: ((index: Int) -> Unit)? = null
    var onAnchorMenuClick: ((anchor: View, index: Int) -> Unit)? = null
    var onOpacityChange: ((index: Int, value: Float) -> Unit)? = null
    /**
     * Receives the layer index and (100 - progress) / 100 when a row's slider is released, by way
     * of OpacitySliderListener and OpacityChangeForwarder.
     */
    var onOpacityTrackingStopped: ((index: Int, value: Float) -> Unit)? = null

    /**
     * The row is inflated unattached because the RecyclerView attaches it itself; each holder also
     * gets the adapter's lifecycle owner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerViewHolder =
        LayerViewHolder(
            DataBindingUtil.inflate<LayerItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_layer,
                parent,
                false
            ),
            lifecycleOwner
        )

    override fun onBindViewHolder(holder: LayerViewHolder, position: Int) {
        val item = getItem(position)
        val itemClickListener = LayerSelectForwarder(this)
        val anchorMenuListener = LayerActionForwarder(this)
        val opacitySliderDragListener = LayerValueForwarder(this)
        val opacityChangeListener = OpacityChangeForwarder(this)
        val onAnchorMenuClick = AnchorMenuForwarder(this)

        // イメージのサイズを可変にするため制約を動的に作成
        val set = ConstraintSet()
        // Cloning copies the row's current constraints, so only the preview size changes. Example:
        // at density 2, a 200x100 image gives width 96 px and height 2*48*0.5 = 48 px, and a
        // 100x200 image gives 48 by 96 px. A square image takes both else branches, giving
        // density*48 on each side. toFloat avoids integer division in the ratio.
        set.clone(holder.binding.layerItem)

        // レイヤーのプレビュー画像サイズを画像サイズに合わせ、48x48dpに収まるように変更
        set.constrainWidth(
            holder.binding.checkSwitchWrapper.id,
            if (item.image.value.width > item.image.value.height) {
                // 横長
                holder.dpToPxInt(48)
            } else {
                // 縦長
                (holder.itemView.resources.displayMetrics.density * 48 * (item.image.value.width / item.image.value.height.toFloat())).toInt()
            }
        )
        set.constrainHeight(
            holder.binding.checkSwitchWrapper.id,
            if (item.image.value.height > item.image.value.width) {
                // 縦長
                holder.dpToPxInt(48)
            } else {
                // 横長
                (holder.itemView.resources.displayMetrics.density * 48 * (item.image.value.height / item.image.value.width.toFloat())).toInt()
            }
        )

        // Without applyTo the edited set would never reach the layout.
        set.applyTo(holder.binding.layerItem)

        // レイヤーの表示/非表示
        holder.binding.layerItemVisibleButton.setOnClickListener {
            // layerIndex is read when the click happens, so a layer that moved after binding
            // reports its current index.
            anchorMenuListener.invoke(item.layerIndex.value)
        }
        holder.binding.layerItemSettingButton.setOnClickListener {
            // The setting button itself is passed as the anchor, together with the current layer
            // index.
            onAnchorMenuClick.invoke(holder.binding.layerItemSettingButton, item.layerIndex.value)
        }
        // A selection tap goes through SelectableClickHandler to LayerSelectForwarder with the
        // current layer index.
        holder.binding.selectableView.onClick(
            SelectableClickHandler(itemClickListener, item)
        )
        // Drags report through LayerValueForwarder, and release reports through
        // OpacityChangeForwarder to onOpacityTrackingStopped.
        holder.binding.opacitySeekBar.setOnSeekBarChangeListener(
            OpacitySliderListener(opacitySliderDragListener, item, opacityChangeListener)
        )
        // The tap changes item.isChecked directly, and the isChecked collector below then redraws
        // the check view.
        holder.binding.checkSwitchWrapperCheckView.onClick(VisibilityToggleHandler(item))

        // Cancel the previous item's collectors first, or two items would write on a rebound
        // holder.
        holder.jobHandle.cancel()
        // This scope has no lifecycle; the job lives until the next bind or a recycle cancels it.
        // The row shows the layer's image, visibility, check and opacity (the slider's inverse).
        holder.jobHandle = CoroutineScope(Dispatchers.Main).launch {
            launch { item.image.collect { holder.binding.layerItemImage.setImageBitmap(it) } }
            launch {
                item.isVisible.collect {
                    holder.binding.layerItemVisibleButton.setImageResource(
                        if (it) R.drawable.ic_layer_visible else R.drawable.ic_layer_invisible
                    )
                }
            }
            launch { item.isChecked.collect { holder.binding.checkSwitchWrapperCheckView.checked = it } }
            // Transparency 0.25 becomes progress (1 - 0.25) * 100 = 75. Setting progress from code
            // also calls OpacitySliderListener.onProgressChanged, which forwards no matter what
            // fromUser is. This collect runs in the parent coroutine rather than a child, and it
            // ends when the job is cancelled.
            item.transparency.collect { holder.binding.opacitySeekBar.progress = ((1 - it) * 100).roundToInt() }
        }
    }

    /**
     * Cancelling here stops a pooled holder from being updated by its old item's flows.
     */
    override fun onViewRecycled(holder: LayerViewHolder) {
        super.onViewRecycled(holder)
        holder.jobHandle.cancel()
    }
}
