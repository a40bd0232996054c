/*
 * Builds the event detail screen. It gets a state holder and a presenter from Koin, attaches the
 * presenter to the given view for as long as the screen is composed, and renders a section header
 * with a back icon, a works page and an optional ad banner. The presenter fills the state holder
 * in its init. Whichever of header or battleInfo it sets decides which header sits on top of the
 * works page. Join and filter taps both go back to the presenter's loadWorks.
 */
package tortanor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.data.PictureTagSource
import analytics.Action
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.works.WorksPage
import app.works.WorksView
import net.garvalor.norlalia.ui.tortanor.detail.battle.TortaNorDetailBattleHeader
import app.save.ui.AdBanner
import app.save.ui.SectionHeader

@Composable
fun TortaNorDetailPage(
    tortaNor: NorlaliaTortaNor,
    view: TortaNorDetailView?,
    worksViewInput: WorksView,
    onClickNavigationBack: () -> Unit
) {
    val tortaNorViewModel = koinViewModel<TortaNorDetailViewModel>()
    // tortaNor and the state holder are passed to the presenter as Koin parameters. Because
    // koinViewModel keeps the instance in the ViewModel store, the presenter's init runs once per
    // store owner, not on every recomposition.
    val presenter = koinViewModel<TortaNorDetailPresenter>(
        parameters = {
            parametersOf(tortaNor, tortaNorViewModel)
        })

    // Keyed on Unit, so it runs once when the page enters composition. It attaches the view and
    // records the screen.
    LaunchedEffect(key1 = Unit) {
        presenter.view = view
        presenter.analytics.trackScreen(Action.Action86(presenter.tortaNor.id))
    }

    // Clearing the disposables and detaching the view on dispose means that loads still running
    // when the page leaves never reach an old view.
    DisposableEffect(key1 = Unit) {
        onDispose {
            presenter.disposables.clear()
            presenter.view = null
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.mono20))
    ) {
        SectionHeader(
            title = tortaNorViewModel.title.value,
            iconRes = R.drawable.ic_back,
            onClick = onClickNavigationBack
        )

        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            WorksPage(
                Action.Action86(tortaNor.id),
                PictureTagSource::class.java.name,
                { parametersOf(tortaNor) },
                worksViewInput
            ) {
                tortaNorViewModel.header.value?.let { viewModel ->
                    EventDetailHeader(
                        viewModel = viewModel,
                        onClickJoin = {
                            presenter.loadWorks(
                                filter = null
                            )
                        }
                    )
                }
                tortaNorViewModel.battleInfo.value?.let { viewModel ->
                    TortaNorDetailBattleHeader(viewModel) { newFilter ->
                        presenter.loadWorks(filter = newFilter)
                    }
                }
            }
        }

        // The presenter sets isLoading to the inverse of the ad-free setting, so the banner shows
        // only for users who are not ad-free.
        if (tortaNorViewModel.isLoading.value) {
            AdBanner()
        }
    }
}
