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
import f0.v1_2
import net.garvalor.norlalia.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
private fun WorksTabRow(
    viewModel: SolnoNixViewModel,
    presenter: SolnoNixPresenter
) {
    // The same padding is used for the spacer above and below the buttons.
    val padding = 24f

    Column(
        modifier = v1_2.d(v1_2.f(Modifier))
            .background(colorResource(id = R.color.mono20)),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.n
    ) {
        Spacer(v1_2.g(Modifier, padding))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.j
        ) {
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
        Spacer(v1_2.g(Modifier, padding))
    }
}

@Composable
fun SolnoNixTabView(view: SolnoNixView, worksView: WorksView) {
    val viewModel: SolnoNixViewModel = koinViewModel()
    // The presenter receives this same view model, so its clicks update the tabState read below.
    val presenter: SolnoNixPresenter = koinViewModel { parametersOf(viewModel) }
    LaunchedEffect(Unit) {
        presenter.javaClass
    }
    // Keyed on Unit, so disposal happens only when the view leaves composition.
    DisposableEffect(Unit) { PresenterDisposable(presenter) }
    // Reading tabState here recomposes on a tab click and swaps the page.
    when (viewModel.tabState.value) {
        // 新着
        0 -> WorksPage(Action.SolnoNix(), NotificationPagedSource::class.java.name, worksView = worksView) {
            // Each page draws its own copy of the tab row.
            WorksTabRow(viewModel, presenter)
        }
        // おすすめ
        1 -> WorksPage(Action.PickupWorks(), ReportedPagedSource::class.java.name, worksView = worksView) {
            WorksTabRow(viewModel, presenter)
        }
    }
}
