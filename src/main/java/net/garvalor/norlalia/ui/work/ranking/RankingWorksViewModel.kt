/*
 * LiveData the ranking presenter writes for the screen: rows (initially empty), whether ads show
 * (initially false) and the load state (initially None).
 */
package net.garvalor.norlalia.ui.work.ranking

import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class RankingWorksViewModel(
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(listOf()),
    val adsVisibility: MutableLiveData<Boolean> = MutableLiveData(false),
    val infoViewType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
)
