/*
 * Holds the carousel's items as observable LiveData that starts as an empty list. It also reports
 * span size 3 and the NETA view type, as AdapterItemViewModel requires.
 */
package net.garvalor.norlalia.ui.draw.neta.carousel

import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class NetaCarouselViewModel(
    val items: MutableLiveData<List<NetaCarouselItemViewModel>> = MutableLiveData(listOf()),
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.NETA
) : AdapterItemViewModel
