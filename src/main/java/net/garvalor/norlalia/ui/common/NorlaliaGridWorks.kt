/*
 * Compose pieces for a vertically scrolling lazy grid. NorlaliaGrid owns the grid's scroll state,
 * derives the index of the last visible item and sends each change to an optional callback, while
 * callers fill the grid through its content lambda. CommonGridItem draws spacer, info and ad cells
 * by the runtime type of their view model. The preview fills a three-column grid with six
 * thumbnails.
 */
package net.garvalor.norlalia.ui.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.compose.Info
import net.garvalor.norlalia.component.compose.LargeAdsView
import net.garvalor.norlalia.component.compose.WorkThumbnail
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

@Composable
fun CommonGridItem(itemViewModel: GridItemViewModel) {
    // Any subtype not listed throws IllegalStateException during composition. SpaceViewModel.size
    // becomes a height in dp, so a size of 8 gives an 8.dp spacer. FillBlankViewModel draws a
    // spacer with no size that still occupies its cell.
    when (itemViewModel) {
        is SpaceViewModel -> Spacer(modifier = Modifier.height(itemViewModel.size.dp))
        is InfoViewModel -> Info(itemViewModel)
        is LargeAdsViewModel -> LargeAdsView()
        is FillBlankViewModel -> Spacer(modifier = Modifier)
        else -> error("対応していないclassです")
    }
}

@ExperimentalFoundationApi
@Composable
fun NorlaliaGrid(
    cells: GridCells,
    modifier: Modifier = Modifier,
    onScroll: ((index: Int) -> Unit)? = null,
    content: LazyGridScope.() -> Unit
) {
    val state = rememberLazyGridState()
    // Index of the last visible item, reported to onScroll whenever it changes
    val scrollPosition = remember {
        // An empty grid yields 0, the same value as when only the first item shows. derivedStateOf
        // changes only when the last index changes, not on every scrolled pixel.
        derivedStateOf { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
    }
    // The one long-lived effect calls the newest callback without restarting its collection.
    val latestOnScroll by rememberUpdatedState(onScroll)
    // snapshotFlow emits the current value and then each distinct change, so going from last index
    // 8 to 11 calls onScroll(11) once. A null callback ignores every value.
    LaunchedEffect(Unit) {
        snapshotFlow { scrollPosition.value }
            .collect {
                latestOnScroll?.invoke(it)
            }
    }

    LazyVerticalGrid(
        columns = cells,
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        content = content
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun NorlaliaGridWorksPreview() {
    val list: List<WorkThumbnailViewModel> = listOf(
        WorkThumbnailViewModel(1, MutableLiveData("https://images.example/official_events/film.gif"), true,true,true),
        WorkThumbnailViewModel(2, MutableLiveData("https://images.example/official_events/lunch_box.png"),true,true,true),
        WorkThumbnailViewModel(3, MutableLiveData("https://images.example/official_events/hinamatsuri2022.png"),true,true,true),
        WorkThumbnailViewModel(4, MutableLiveData("https://images.example/official_events/valentine2022.png"),true,true,true),
        WorkThumbnailViewModel(5, MutableLiveData("https://images.example/official_events/pack.png"),true,true,true),
        WorkThumbnailViewModel(6, MutableLiveData("https://images.example/official_events/stamp.png"),true,true,true),
    )

    // WorkThumbnail で使う
    val lifecycleOwner = LocalLifecycleOwner.current

    NorlaliaGrid(cells = GridCells.Fixed(3)) {
        // Each cell spans item.spanSize of the three fixed columns.
        items(
            list,
            span = { item -> GridItemSpan(item.spanSize) }
        ) { viewModel: WorkThumbnailViewModel ->
            WorkThumbnail(
                viewModel = viewModel,
                lifecycleOwner = lifecycleOwner
            )
        }

    }
}
