/*
 * Grid cell item for an info view, identified by a random key. Its two comparisons read the
 * current LiveData state, and the size where asked, to tell whether another item would display the
 * same.
 */
package net.garvalor.norlalia.viewcommon.view

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import java.util.UUID

class InfoViewItem(
    val infoViewType: MutableLiveData<InfoView.InfoState> = MutableLiveData(InfoView.InfoState.HiddenState),
    val size: Int = 2,
    val columnKey: String = UUID.randomUUID().toString(),
    val span: Int = 3,
    private val cellHeight: Int = 2
) : SpanCellItem(span) {
        override val itemId: String get() = columnKey

        override fun getCellHeight(): Int = cellHeight

        /**
         * A null other returns false, since no Int size equals null.
         */
        fun hasSameSize(other: InfoViewItem?): Boolean {
            return this.infoViewType.value == other?.infoViewType?.value && this.size == other?.size
        }

        /**
         * A null other matches only when this item's state value is null.
         */
        fun hasSameInfoViewType(other: InfoViewItem?): Boolean {
            return this.infoViewType.value == other?.infoViewType?.value
        }
    }
