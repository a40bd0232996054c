/*
 * Renders grid items and hosts a vertical lazy grid that reports scroll progress. RenderItem picks
 * a composable for each concrete item class and throws on any other class, so every item type
 * placed in a grid needs a branch there. NorlaliaGrid owns its LazyGridState and turns the index
 * of the last visible item into a callback that fires whenever that index changes.
 */
package grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import items.BlankItem
import app.save.ui.ColumnHeaderItem
import app.save.ui.InfoViewContent
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.ads.NativeAdView
import net.garvalor.norlalia.viewcommon.view.ads.UuidKey
import section.SectionItem
import section.SectionRow
import spacer.SpaceItem

@Composable
fun RenderItem(itemViewModel: ItemViewModel) {
    // The first matching is check wins, so the order matters for any class that matches more than
    // one branch.
    when (itemViewModel) {
        is InfoViewItem -> InfoViewContent(itemViewModel)
        is AdGridItem -> AdBanner()
        is UuidKey -> NativeAdView()
        is ColumnHeaderItem -> Spacer(
            modifier = Modifier
                .height(itemViewModel.height.dp)
                .fillMaxWidth()
                .background(color = colorResource(itemViewModel.colorRes))
        )
        is BlankItem -> Spacer(modifier = Modifier)
        is SpaceItem -> Spacer(modifier = Modifier.height(itemViewModel.height.dp).fillMaxWidth())
        is SectionItem -> SectionRow(itemViewModel.section)
        else -> throw IllegalStateException("対応していないclassです")
    }
}

@Composable
fun NorlaliaGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(2.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(2.dp),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onColumnIndexChanged: ((Int) -> Unit)? = null,
    content: LazyGridScope.() -> Unit,
) {
    val state = rememberLazyGridState()

    // 表示中の最後のアイテムのindex
    val column by remember {
        // derivedStateOf recomputes on each layout change but notifies readers only when the index
        // differs, so scrolling while the same item stays last emits nothing; an empty grid yields
        // 0.
        derivedStateOf { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
    }
    // rememberUpdatedState lets the long-running collector call the latest callback without
    // restarting the effect when a new lambda is passed.
    val currentOnColumnIndexChanged by rememberUpdatedState(onColumnIndexChanged)
    // Keyed on Unit, the effect starts once for as long as this composable stays in the
    // composition; snapshotFlow emits the current index and then each distinct change, and a null
    // callback simply drops them.
    LaunchedEffect(Unit) {
        snapshotFlow { column }
            .collect { currentOnColumnIndexChanged?.invoke(it) }
    }
    // The remembered state is passed in, so the index derived above follows this grid's own
    // layout.
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}
