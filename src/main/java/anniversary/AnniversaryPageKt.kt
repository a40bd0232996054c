/*
 * Hosts the anniversary screen. It obtains a view model and a presenter built from that view
 * model, then on first composition wires the presenter to the event bus and the view and loads the
 * anniversary. It fills the grid list with a header, a spacer header and a loading item before
 * requesting the works. Results and errors return through consumers that hold the presenter, and
 * leaving composition undoes the wiring through AnniversaryViewModelDisposable.
 */
package anniversary

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import analytics.Action
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.threading.MainScheduler
import app.save.ui.ColumnHeaderItem
import org.greenrobot.eventbus.EventBus

@Composable
fun AnniversaryPage(
    view: AnniversaryView?,
    onClickNavigationBack: () -> Unit
) {
    val viewModel = koinViewModel<AnniversaryViewModel>()
    val presenter = koinViewModel<AnniversaryPresenter>(parameters = { parametersOf(viewModel) })

    // Keyed on Unit, so the setup runs once while this composable stays in composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        EventBus.getDefault().register(presenter)
        presenter.view = view

        presenter.tracker.trackScreen(Action.Action84())

        val anniversary = presenter.repository.loadAnniversary()
        // With no anniversary data the screen is closed and no works are requested.
        if (anniversary == null) {
            view?.finish()
        } else {
            presenter.anniversary = anniversary
            // Both lists are cleared first, so running this setup again with the same view model
            // does not append a second header and loading item.
            presenter.works.clear()
            presenter.viewModel.works.clear()
            val columnHeaderItem = ColumnHeaderItem(
                24,
                R.color.mono00,
                span = 3
            )
            val infoViewItem = InfoViewItem(
                size = 4
            ).apply {
                // The grid shows this item in its loading state while the works request is
                // pending.
                infoViewType.setValue(InfoView.InfoState.LoadingState)
            }
            val itemList = listOf(
                AnniversaryHeaderViewModel(
                    anniversary.isAnniversaryDay,
                    anniversary.profileImageUrl,
                    anniversary.yearCount,
                    anniversary.untilDays
                ),
                columnHeaderItem,
                infoViewItem
            )
            presenter.viewModel.works.addAll(itemList)

            // The source emits the works of one year ago with their total count.
            @Suppress("UNCHECKED_CAST")
            val single = presenter.settings.loadUserList() as Single<Pair<List<NorlaliaWork>, Int>>
            // Results are observed on the main scheduler before they reach the consumers. The
            // disposable is kept in presenter.disposables so that dispose cancels it.
            val observer = single.observeOn(MainScheduler.getScheduler()).subscribe(
                AnniversaryWorksConsumer(presenter),
                ErrorConsumer(presenter)
            )
            presenter.disposables.add(observer)
        }
    }

    DisposableEffect(Unit) {
        AnniversaryViewModelDisposable(presenter)
    }

    Box {
        AnniversaryScreen(
            workThumbnailViewModels = viewModel.works,
            onClickNavigationBack = {
                onClickNavigationBack()
            },
            onClickDrawPixelArt = {
                presenter.view?.showLoading()
            },
            onClickWork = { workCardState ->
                val work = presenter.works.firstOrNull { it.id == workCardState.workId }
                work?.let { presenter.view?.showWork(it) }
            }
        )

        // Drawn after the screen inside the Box, so the balloon overlays the screen whenever the
        // flag is set.
        if (viewModel.anniversaryFlag.value) {
            AnniversaryBalloon()
        }
    }
}
