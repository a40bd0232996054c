/*
 * Shows a scrolling list of NetaItemViewModel entries inside a classic Android View, with a status
 * overlay driven by infoType. Callers fill items and set handlers through the public state
 * holders, and changes to them recompose the list. scrollBottomStateHandler runs when the last
 * entry comes into view.
 */
package net.garvalor.norlalia.ui.draw.neta.search

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.component.compose.Status

class NetaItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * A snapshot state list, so adding or removing entries recomposes Content and re-evaluates the
     * bottom check.
     */
    val items = mutableStateListOf<NetaItemViewModel>()

    val infoType = mutableStateOf<InfoView.Type>(InfoView.Type.None)

    /**
     * Read only when a tap happens, so a handler set or replaced later takes effect at once; while
     * null, taps do nothing.
     */
    var onClickMain = mutableStateOf<((item: NetaItemViewModel) -> Unit)?>(null)
    var onClickTag = mutableStateOf<((item: NetaItemViewModel) -> Unit)?>(null)

    /**
     * 最下部に到達しそうなタイミングでのみ呼ばれる。
     */
    var scrollBottomStateHandler = mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        val rememberLazyListState = rememberLazyListState()

        val isBottomReached = remember {
            derivedStateOf {
                // True when the last visible index is the last item, e.g. 20 items, first visible
                // 14, 6 visible: 19 - 14 = 5 equals 6 - 1. An empty list gives -1 == -1, so it is
                // true too.
                items.size - 1 - rememberLazyListState.firstVisibleItemIndex == rememberLazyListState.layoutInfo.visibleItemsInfo.size - 1
            }
        }
        // Keyed on the boolean, so the handler runs once per change to true, not on every scroll
        // frame.
        LaunchedEffect(isBottomReached.value) {
            if (isBottomReached.value) {
                scrollBottomStateHandler.value?.invoke()
            }
        }

        Box(contentAlignment = Alignment.TopStart) {
            LazyColumn(
                state = rememberLazyListState,
                contentPadding = PaddingValues(12.dp),
            ) {

                items(
                    items.count(),
                ) { index ->
                    val viewModel = items[index]

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        NetaItemView(
                            viewModel = viewModel,
                            onClickMainHandler = { onClickMain.value?.invoke(it) },
                            onClickTagHandler = { onClickTag.value?.invoke(it) },
                        )

                        // Any entry whose id equals the last entry's id gets no trailing gap.
                        if (items.last().id != viewModel.id) {
                            Spacer(modifier = Modifier.requiredHeight(12.dp))
                        }
                    }
                }
            }

            // Placed after the list in the Box, so it is drawn on top of it.
            Status(infoType)
        }
    }
}
