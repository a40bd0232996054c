/*
 * Builds the tabbed works screen. The view model and the presenter both come from Koin, and the
 * view model is handed to the presenter as a parameter. The tab index in tabState picks which
 * WorksPage to show. Each page has its own analytics action and paged source name, and the
 * two-button row is passed in as the page's header content. Clicks go to the presenter, which
 * updates tabState and so triggers recomposition.
 */
package app.solnonix

import analytics.Action
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.NotificationPagedSource
import app.data.ReportedPagedSource
import app.save.ui.RoundRadioButton
import app.works.WorksPage
import app.works.WorksView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import net.garvalor.norlalia.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
private fun WorksTabRow(
    viewModel: SolnoNixViewModel,
    presenter: SolnoNixPresenter
) {
    // Used in dp for the spacers above and below the button row.
    val padding = 24f

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(colorResource(id = R.color.mono20)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(padding.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection is derived from tabState, so reading it here recomposes the row when the
            // presenter changes the index.
            RoundRadioButton(
                selected = viewModel.tabState.value == 0,
                text = stringResource(id = R.string.all),
                onClick = presenter::onClickAll
            )
            RoundRadioButton(
                selected = viewModel.tabState.value == 1,
                text = stringResource(id = R.string.featured_works),
                onClick = presenter::onClickPickup
            )
        }
        Spacer(Modifier.height(padding.dp))
    }
}

@Composable
fun SolnoNixTabView(view: SolnoNixView, worksView: WorksView) {
    val viewModel: SolnoNixViewModel = koinViewModel()
    // The presenter's init block runs once for each created instance and overwrites tabState with
    // the saved index.
    val presenter: SolnoNixPresenter = koinViewModel { parametersOf(viewModel) }
    LaunchedEffect(Unit) {
        presenter.javaClass
    }
    // Clears the presenter's subscriptions when this composable leaves composition.
    DisposableEffect(Unit) { PresenterDisposable(presenter) }
    // Any index other than 0 or 1 shows nothing.
    when (viewModel.tabState.value) {
        // 新着
        0 -> WorksPage(Action.Action14(), NotificationPagedSource::class.java.name, callbacks = worksView) {
            WorksTabRow(viewModel, presenter)
        }
        // おすすめ
        1 -> WorksPage(Action.Action13(), ReportedPagedSource::class.java.name, callbacks = worksView) {
            WorksTabRow(viewModel, presenter)
        }
    }
}
