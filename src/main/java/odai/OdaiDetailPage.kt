/*
 * Builds the odai detail screen: a back header titled with the theme, the works list with a join
 * banner passed in as its content, and an ad banner when ads are visible. The view model supplies
 * the theme, odai title and ad flag. The presenter is created from the odai and that view model.
 * It gets the join listener and a screen-tracking call on first composition, and handles join
 * clicks. Leaving composition runs OdaiDetailDisposable, which clears that listener and the
 * presenter's disposables.
 */
package odai

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.works.WorksPage
import app.works.WorksView
import app.data.PictureCommentSource
import app.save.ui.AdBanner
import app.save.ui.SectionHeader
import analytics.Action
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun OdaiDetailPage(
    odai: NorlaliaOdai,
    listener: OdaiJoinListener,
    callbacks: WorksView,
    onClickNavigationBack: () -> Unit
) {
    val viewModel: OdaiViewModel = koinViewModel()
    // The presenter receives this odai and the view model resolved on the line above, so that view
    // model must be obtained first.
    val presenter: OdaiPresenter = koinViewModel(parameters = { parametersOf(odai, viewModel) })

    // Keyed on Unit, so this runs once when the page enters composition, not on each
    // recomposition; the listener set here is cleared again by OdaiDetailDisposable.
    LaunchedEffect(key1 = Unit) {
        presenter.listener = listener
        presenter.tracker.trackScreen(
            Action.Action87(
                id = presenter.odai.id
            )
        )
    }

    // Also keyed on Unit, so its dispose runs only when the page leaves composition.
    DisposableEffect(key1 = Unit) {
        OdaiDetailDisposable(presenter)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.mono20))
    ) {
        SectionHeader(
            title = viewModel.theme.value,
            iconRes = R.drawable.ic_back,
            onClick = onClickNavigationBack
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            // The screen action uses the same id as the tracked one, and paramsProvider hands this
            // odai to the works source by parameters.
            WorksPage(
                screen = Action.Action87(id = odai.id),
                getWorksServiceName = PictureCommentSource::class.java.name,
                paramsProvider = { parametersOf(odai) },
                callbacks = callbacks,
            ) {
                OdaiJoinBanner(
                    odaiTitle = viewModel.odaiTitle.value,
                    onClickJoin = presenter::onClickJoin
                )
            }
        }

        if (viewModel.adsVisible.value) {
            AdBanner()
        }
    }
}
