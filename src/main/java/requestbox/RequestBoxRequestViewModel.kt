/*
 * Holds the display data for one request row. It also holds per-row LiveData that the layout
 * observes and error consumers update. A row starts with both buttons enabled, an empty
 * translation and the translate area hidden. As a data class, its equality also compares these
 * LiveData fields, but the diff callback compares only requestId.
 */
package requestbox

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequest
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

data class RequestBoxRequestViewModel(
    val requestId: Int,
    val profileImageUrl: String,
    val userName: String,
    val text: String,
    val createdAt: Int,
    val completeIconResourceId: Int,
    val isCompleteButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    val isDeleteButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    val translatedText: MutableLiveData<String> = MutableLiveData(""),
    val isTranslateContainerVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val translatingInfoType: MutableLiveData<InfoView.InfoState> = MutableLiveData(InfoView.InfoState.HiddenState),
) : CellSizeProvider {
    /**
     * Reports view type 1. RequestBoxAdapter does not use this value; it chooses holders from the
     * cell height instead.
     */
    override fun getViewType(): Int = 1

    /**
     * The adapter's view type is this code less one (27).
     */
    override fun getCellHeight(): Int = 28

    companion object {
        /**
         * The row of one request; completion shows only as the icon.
         */
        fun from(request: NorlaliaRequest) = RequestBoxRequestViewModel(
            request.id,
            request.sentUser.profileImageUrl,
            request.sentUser.name,
            request.text,
            request.createdAt,
            if (request.isCompleted) R.drawable.request_complete else R.drawable.request_incomplete
        )
    }
}
