/*
 * Models a status row in a list, such as loading, not found, end or error. The state is kept in
 * LiveData so that a row already on screen can change state without its item being replaced. The
 * factories pick a size, a span and a state, and start from the constructor's None state. The
 * state and size are what the diff callback compares.
 */
package net.garvalor.norlalia.ui.common

import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.component.InfoView

class InfoViewModel(
    val infoViewType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None),
    val size: InfoViewSize = InfoViewSize.SMALL,
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.INFO,
) : AdapterItemViewModel, GridItemViewModel {

    companion object {
        fun createLoading(): InfoViewModel {
            return InfoViewModel(
                    size = InfoViewSize.SMALL
            ).apply {
                // The state is set after construction through MutableLiveData.value. That setter
                // must run on the main thread, so every factory must be called there.
                infoViewType.value = InfoView.Type.Loading
            }
        }

        /**
         * Callers whose grid has a column count other than three can pass their own span.
         */
        fun createNotFound(spanSize: Int = 3): InfoViewModel {
            return InfoViewModel(
                    size = InfoViewSize.LARGE,
                    spanSize = spanSize
            ).apply {
                infoViewType.value = InfoView.Type.NotFound
            }
        }

        fun createEnd(spanSize: Int = 3): InfoViewModel {
            return InfoViewModel(
                    size = InfoViewSize.TYNY,
                    spanSize = spanSize
            ).apply {
                infoViewType.value = InfoView.Type.End
            }
        }

        fun createError(message: String, onClickListener: () -> Unit): InfoViewModel {
            return InfoViewModel(
                    size = InfoViewSize.LARGE
            ).apply {
                // The wrapping lambda calls the caller's onClickListener each time the error's
                // retry is tapped.
                infoViewType.value = InfoView.Type.Error(message) { onClickListener() }
            }
        }
    }
}
