/*
 * Hosts a Compose list of NetaItemViewModel rows inside a classic Android view, with an info
 * overlay drawn on top of the list. Callers fill items and set the state-backed handlers, and
 * Content reads them, so changes recompose the list without rebuilding the view. Each row is built
 * by NetaItemsListContent from the whole list, this view and the row index. When the last item
 * comes into view, scrollBottomStateHandler is called.
 */
package net.garvalor.norlalia.sns.neta

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import app.save.ui.InfoView as InfoContent
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import neta.items.NetaItemViewModel
import neta.items.NetaItemsListContent

class NetaItemsView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs, 0) {

    /**
     * This is a snapshot state list, so adding or removing entries recomposes the LazyColumn and
     * re-evaluates isBottomReached.
     */
    val items = mutableStateListOf<NetaItemViewModel>()
    /**
     * Starts hidden. Setting it changes what InfoContent draws above the list.
     */
    val infoType: MutableState<InfoView.InfoState> = mutableStateOf(InfoView.InfoState.HiddenState)
    /**
     * MainItemClickListener reads this at tap time, so a handler set or replaced later applies to
     * taps on rows already shown. While it is null, those taps do nothing.
     */
    var onClickMain: MutableState<((NetaItemViewModel) -> Unit)?> = mutableStateOf(null)
    var onClickTag: MutableState<((NetaItemViewModel) -> Unit)?> = mutableStateOf(null)
    /**
     * While this is null, reaching the bottom does nothing.
     */
    var scrollBottomStateHandler: MutableState<(() -> Unit)?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        val state = rememberLazyListState()
        // Notify when the last item has become visible. The handler fires once each time this
        // turns true. Example: 20 items, first visible 15, 5 visible gives 19 - 15 == 4. An empty
        // list also fires, since -1 - 0 == -1.
        val isBottomReached = remember {
            derivedStateOf { items.size - 1 - state.firstVisibleItemIndex == state.layoutInfo.visibleItemsInfo.size - 1 }
        }
        // The effect is keyed on the boolean, so it restarts only when the value flips. Staying at
        // the bottom does not fire the handler again, but scrolling away and back does.
        LaunchedEffect(isBottomReached.value) {
            if (isBottomReached.value) {
                scrollBottomStateHandler.value?.invoke()
            }
        }
        // InfoContent is declared after the list, so the Box draws it over the list.
        Box {
            LazyColumn(
                state = state,
                contentPadding = PaddingValues(12.dp)
            ) {
                items(items.size) { index ->
                    NetaItemsListContent(items, this@NetaItemsView)(this, index)
                }
            }

            InfoContent(infoViewType = infoType.value)
        }
    }
}
