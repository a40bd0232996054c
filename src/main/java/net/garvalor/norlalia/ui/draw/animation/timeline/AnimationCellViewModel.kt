/*
 * Holds one timeline cell's state as LiveData for binding: its frame position, its layer, its
 * thumbnail, and whether it is the active cell or lies on the active line. create builds an
 * instance and fills the observable fields, and a derived color resource follows the two activity
 * flags.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class AnimationCellViewModel(
    val frameIndex: MutableLiveData<Int> = MutableLiveData(0),
    val layerIndex: Int = 0,
    val image: MutableLiveData<Bitmap> = MutableLiveData(),
    val isActive: MutableLiveData<Boolean> = MutableLiveData(false),
    val isActiveLine: MutableLiveData<Boolean> = MutableLiveData(false),
    override val viewType: AdapterItemViewType = AdapterItemViewType.ANIMATION_CELL,
) : AdapterItemViewModel {
    companion object {
        fun create(frameIndex: Int, layerIndex: Int, image: Bitmap, isActive: Boolean, isActiveLine: Boolean): AnimationCellViewModel {
            val vm = AnimationCellViewModel(layerIndex = layerIndex)
            vm.frameIndex.value = frameIndex
            vm.image.value = image
            vm.isActive.value = isActive
            vm.isActiveLine.value = isActiveLine
            return vm
        }
    }

    /**
     * This comes from the data class hashCode over the constructor properties, and it is the value
     * the cell adapter's item diff compares.
     */
    val id: String
        get() {
            return this.hashCode().toString()
        }

    // Recomputes the cell color whenever the active state or the active-line state changes
    val backgroundColorResourceId: LiveData<Int> = listOf(isActive, isActiveLine).fold(MediatorLiveData<Int>().also { it.value = 0 }) { mediatorLiveData, source ->
        mediatorLiveData.addSource(source) {
            // The mediator starts at 0, so this guard passes, and a null value in either flag
            // skips the update.
            val currentValue = mediatorLiveData.value ?: return@addSource
            val currentIsActive = isActive.value ?: return@addSource
            val currentIsActiveLine = isActiveLine.value ?: return@addSource
            // Active takes priority over active line: isActive false with isActiveLine true gives
            // animation_active_line, and both false gives white.
            mediatorLiveData.value = when {
                currentIsActive -> R.color.primary
                currentIsActiveLine -> R.color.animation_active_line
                else -> android.R.color.white
            }
        }
        return@fold mediatorLiveData
    }.distinctUntilChanged()
}
