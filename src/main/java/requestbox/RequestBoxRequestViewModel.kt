package requestbox

import androidx.lifecycle.MutableLiveData as b0_2
import net.garvalor.norlalia.viewcommon.view.AdapterItemViewType
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * requestId is the row identity used by the diff callback.
 */
data class RequestBoxRequestViewModel(
    val requestId: Int,
    val profileImageUrl: String,
    val userName: String,
    val text: String,
    val createdAt: Int,
    val completeIconResourceId: Int,
    val isEnabledCompleteButton: b0_2<Boolean> = b0_2(true),
    val isEnabledDeleteButton: b0_2<Boolean> = b0_2(true),
    val translatedText: b0_2<String> = b0_2(""),
    val isVisibleTranslateContainer: b0_2<Boolean> = b0_2(false),
    val translatingInfoType: b0_2<InfoView.InfoType> = b0_2(InfoView.InfoType.HiddenState),
    override val viewType: AdapterItemViewType = AdapterItemViewType.VIEW_TYPE_LIST_ITEM,
) : CellSizeProvider {
    /**
     * Every request row has cell size 1.
     */
    override val cellSize: Int
        get() = 1
}
