/*
 * Wraps one timeline frame for an adapter list, deriving from its index and cell view models a
 * frame number label and a background color that flags the frame while any cell is active; both
 * mediators update only while something observes them.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class AnimationFrameViewModel(
    val frameIndex: MutableLiveData<Int>,
    val cellViewModels: MutableLiveData<List<AnimationCellViewModel>>,
    override val viewType: AdapterItemViewType = AdapterItemViewType.ANIMATION_FRAME
) : AdapterItemViewModel {

    /**
     * Derived from the data-class hash of the constructor properties.
     */
    val id: String
        get() = this.hashCode().toString()

    val frameNumberText: MediatorLiveData<String>

    val frameBackgroundColorResourceId: MediatorLiveData<Int>

    init {
        frameNumberText = MediatorLiveData<String>().apply {
            addSource(frameIndex) {
                // Shows the zero-based index as one-based text, so index 0 displays "1".
                value = (it + 1).toString()
            }
        }

        // The cell list is captured once, when the frame is created
        frameBackgroundColorResourceId = MediatorLiveData<Int>().apply {
            cellViewModels.value?.let { viewModels ->
                viewModels.forEach {
                    addSource(it.isActive) { _ ->
                        value = if (viewModels.any {
                                it.isActive.value == true
                            }
                        ) {
                            R.color.animation_active_line
                        } else {
                            android.R.color.white
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun create(frameIndex: Int, cellViewModels: List<AnimationCellViewModel>) =
            AnimationFrameViewModel(MutableLiveData(frameIndex), MutableLiveData(cellViewModels))
    }
}
