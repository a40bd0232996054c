/*
 * Holds the display state for one ranking row, and convert builds it from an API ranking work.
 * Ranks 1 to 3 get a drawable and empty text. Other ranks get their number as text and resource 0.
 * The like state and button state are LiveData, so bound views follow later changes.
 */
package net.garvalor.norlalia.ui.work.ranking

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaRankingWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class RankingWorkViewModel(
    val workId: Int,
    val rankText: String,
    val rankImageResource: Int,
    val imageUrl: MutableLiveData<String>,
    val width: Int = -1,
    val likedWithAnimation: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData(false to false),
    val likeButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    override val viewType: AdapterItemViewType = AdapterItemViewType.RANKING_WORK
) : AdapterItemViewModel {
    companion object {
        fun convert(rankingWork: NorlaliaRankingWork, width: Int = -1): RankingWorkViewModel {
            val rank = rankingWork.rank
            // The top three ranks are shown as an image instead of text
            val rankText = if (rank == 1 || rank == 2 || rank == 3) "" else rank.toString()
            val image = when (rank) {
                1 -> R.drawable.ic_rank1
                2 -> R.drawable.ic_rank2
                3 -> R.drawable.ic_rank3
                else -> 0
            }
            // The image URL is wrapped in fresh LiveData, so each model owns its own holder.
            val rankingWorkViewModel = RankingWorkViewModel(
                workId = rankingWork.work.id,
                rankText = rankText,
                rankImageResource = image,
                imageUrl = MutableLiveData(rankingWork.work.imageUrl),
                width = width
            )
            // Only the first element comes from the server. The second stays false on conversion.
            rankingWorkViewModel.likedWithAnimation.value = rankingWork.work.isLike to false
            return rankingWorkViewModel
        }
    }
}
