/*
 * Shows a list of carousel items as a horizontally swipeable pager, one item per page, with a row
 * of dots below marking the current page. Each page picks its card by the item's runtime type, and
 * the pager state is shared by the pager and the dots. Item taps reach onClickItem with the item
 * itself, and by-name taps reach onClickUser.
 */
package app.anniversary

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnniversaryCarousel(
    viewModels: List<CarouselItem>,
    onClickItem: (CarouselItem) -> Unit,
    onClickUser: (GeneralCarouselItemViewModel) -> Unit,
) {
    // The page count lambda reads viewModels.size, so the pager follows the list passed in on each
    // recomposition.
    val listState = rememberPagerState(pageCount = { viewModels.size })

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A page whose item is neither type, or whose index getOrNull finds out of range, matches
        // no branch and stays blank.
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
        ) { index ->
            when (val item = viewModels.getOrNull(index)) {
                is AnniversaryCarouselItemViewModel -> {
                    AnniversaryCarouselItem(item, { onClickItem(item) })
                }
                is GeneralCarouselItemViewModel -> {
                    UserItem(
                        item,
                        { onClickUser(item) },
                        { onClickItem(item) },
                    )
                }
            }
        }
        // Page indicator dots
        if (viewModels.size > 1) {
            // With zero or one item, no dots are drawn.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                for (index in viewModels.indices) {
                    // Reading currentPage recomposes the dots as the page changes; with three
                    // items on page 1, the middle dot is mono80 and the other two are mono50.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(colorResource(if (listState.currentPage == index) R.color.mono80 else R.color.mono50))
                            .size(8.dp)
                    )
                }
            }
        }
    }
}
