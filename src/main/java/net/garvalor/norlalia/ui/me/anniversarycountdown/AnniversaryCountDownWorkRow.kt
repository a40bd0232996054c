/*
 * Draws one row of a thumbnail grid. items holds the rows and index selects one of them. Every row
 * has three equal-width slots, and short rows are padded so their cells match full rows. Tapping a
 * thumbnail reports that work's workId to the caller.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner

import net.garvalor.norlalia.component.compose.WorkThumbnail
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

@Composable
fun LazyItemScope.AnniversaryCountDownWorkRow(
    items: List<List<WorkThumbnailViewModel>>,
    index: Int,
    onClickWorkItem: (workId: Int) -> Unit,
) {
    // index must be below items.size, or the lookup throws.
    val currentRowItems = items[index]

    // One lifecycle owner from the composition is shared by all thumbnails in the row.
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Always three cells per row; missing items become spacers
        0.until(3).map {
            // Slots past the row's size give null. For example, a two-item row yields null at slot
            // 2, and items beyond the third are never drawn.
            currentRowItems.getOrNull(it)
        }.forEach {
            if (it != null) {
                // weight(1f, true) gives each of the three slots one third of the row width.
                WorkThumbnail(
                    modifier = Modifier
                        .weight(1f, true),
                    lifecycleOwner = lifecycleOwner,
                    viewModel = it,
                    itemClickListener = { onClickWorkItem(it.workId) },
                )
            } else {
                // The spacer uses the same weight as a thumbnail, so the remaining cells keep
                // their one-third width.
                Spacer(modifier = Modifier.weight(1f, true))
            }
        }
    }
}
