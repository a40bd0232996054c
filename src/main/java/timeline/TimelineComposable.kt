/*
 * Composes one lazy-grid cell as a column of three parts. First comes the caller's own item
 * content, then the new-note-thread prompt, labelled with the post_note string and the view
 * model's current keyword. Last comes an anniversary carousel, shown only when the view model
 * holds carousel items. Taps on a carousel item and on a carousel user go straight to the two
 * passed-in click lambdas.
 */
package timeline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.anniversary.AnniversaryCarousel
import app.anniversary.CarouselItem
import app.anniversary.GeneralCarouselItemViewModel
import app.module.definitions.NewNoteThreadViewModel
import app.module.definitions.ShowNewNoteThread
import net.garvalor.norlalia.R

@Composable
fun LazyGridItemScope.TimelineComposable(
    itemContent: @Composable LazyGridItemScope.() -> Unit,
    viewModel: PostListViewModel,
    onPostNote: () -> Unit,
    onCarouselItemClick: (CarouselItem) -> Unit,
    onInfoClick: (GeneralCarouselItemViewModel) -> Unit,
) {
    Column {
        itemContent()

        // remember keyed on onPostNote keeps one ScreenCallbackAction across recompositions and
        // builds a new one only when a different onPostNote is passed.
        ShowNewNoteThread(
            NewNoteThreadViewModel(stringResource(R.string.post_note), viewModel.keyword.value),
            remember(onPostNote) { ScreenCallbackAction(onPostNote) },
        )

        val items = viewModel.carouselItems
        // With an empty list neither the 24 dp spacer nor the carousel is emitted, so the cell
        // ends at the new-note prompt.
        if (items.isNotEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            AnniversaryCarousel(
                viewModels = items,
                onClickItem = onCarouselItemClick,
                onClickUser = onInfoClick,
            )
        }
    }
}
