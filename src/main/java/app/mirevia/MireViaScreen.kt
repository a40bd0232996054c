/*
 * Lays out the screen as one LazyColumn with the JalneRel, gallery header, create, canvas list,
 * animations and library-post sections in that order. An ad item follows only while
 * isBannerVisible is false, and a bottom spacer comes last. Every section gets the same view state
 * or the optional presenter, which defaults to null.
 */
package app.mirevia

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R

@Composable
fun MireViaContent(viewModel: MireViaViewState, presenter: MireViaPresenter? = null) {
    val config = LocalConfiguration.current
    // Item width: a third of the screen width minus 20dp
    val itemWidth = config.screenWidthDp.dp / 3 - 20.dp
    // Sections receive the bare dp number as a Float, e.g. 100f, not pixels.
    val itemWidthFloat = itemWidth.value
    val context: Context = LocalContext.current

    LazyColumn(modifier = Modifier.background(colorResource(R.color.background_white_gray))) {
        // JalneRel section
        item {
            JalneRelSection(
                presenter = presenter,
                viewModel = viewModel,
            )
        }

        item {
            MyGalleryHeaderItem(viewModel, presenter)
        }

        // Create section
        item {
            CreateSectionItem(presenter = presenter)
        }

        // Canvas list
        item {
            // CanvasItemContent returns a function, which is called at once with this item scope.
            CanvasItemContent(itemWidthFloat, context, presenter, viewModel)(this)
        }

        // MyAnimations
        item {
            MyAnimationsSection(
                itemWidthFloat = itemWidthFloat,
                context = context,
                presenter = presenter,
                viewModel = viewModel,
            )
        }

        // PostFromLibrary section
        item {
            PostFromLibrarySection(presenter = presenter)
        }

        // Ads item, shown only while the banner flag is off
        if (!viewModel.isBannerVisible.value) {
            item {
                WorksListContents.adItem(this)
            }
        }
        // Bottom spacer
        item {
            WorksListContents.bottomSpacerItem(this)
        }
    }
}
