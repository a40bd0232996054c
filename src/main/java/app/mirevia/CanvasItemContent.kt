/*
 * Builds the canvas section of a scrolling page: a top gap, a titled header with an action, an
 * info panel when there is something to report, and a horizontal lazy row of items. The class
 * holds the item width, context, an optional presenter and the view state. Its invoke is called
 * from inside a lazy item scope. The same values are passed to LazyRowContent, which supplies the
 * row's items.
 */
package app.mirevia

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.common.InfoPanel
import app.save.ui.SectionHeader

import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * Set up once with its inputs, then called like a composable function through operator invoke;
 * each recomposition reads the current state again.
 */
class CanvasItemContent(
    val itemWidth: Float,
    val context: Context,
    val viewModel: MireViaPresenter?,
    val state: MireViaViewState
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        Spacer(modifier = Modifier.height(44.dp))
        // The header action receives the presenter even when it is null, so CanvasHeaderAction
        // must handle a missing presenter.
        SectionHeader(stringResource(R.string.canvas), actions = {
            CanvasHeaderAction(viewModel)
        })
        // The info box is only shown while there is something to report
        if (state.infoState.value != InfoView.InfoState.HiddenState) {
            // The fixed 120dp height keeps the panel's slot the same size whatever the info says,
            // and the panel is centred in it.
            Box(
                modifier = Modifier
                    .height(120.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The panel reads infoState.value again rather than using a captured copy, so it
                // shows the same value the visibility check just tested.
                InfoPanel(info = state.infoState.value)
            }
        }
        // A row: a lazy column can't stand inside the page's lazy column.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = LazyRowContent(state, itemWidth, viewModel, context),
        )
    }

}
