package anniversary

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import reactive.CallbackSingleObserver
import analytics.AnalyticsEvent
import hg.SingleSchedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.threading.MainScheduler
import app.save.ui.ColumnHeaderItem
import yp.EventDispatcher

@Composable
fun AnniversaryPage(
    view: AnniversaryView?,
    onClickNavigationBack: () -> Unit
) {
    val viewModel = koinViewModel<AnniversaryViewModel>()
    val presenter = koinViewModel<AnniversaryPresenter>(parameters = { parametersOf(viewModel) })

    // This runs once when the page enters composition. The presenter is registered for events and
    // given the view before any loading starts.
    LaunchedEffect(Unit) {
        EventDispatcher.getDefault().register(presenter)
        presenter.view = view

        presenter.router.dispatch(AnalyticsEvent.ScreenView())

        val anniversary = presenter.repository.getAnniversary()
        // If there is no anniversary, the screen is closed and nothing else is loaded.
        if (anniversary == null) {
            view?.finish()
        } else {
            presenter.anniversary = anniversary
            // Both lists are cleared first so that the initial items below are not added twice.
            presenter.works.clear()
            presenter.viewModel.works.clear()
            val columnHeaderItem = ColumnHeaderItem(
                24,
                R.color.mono00,
                3,
                20
            )
            val infoViewItem = InfoViewItem(
                4,
                0,
                29
            ).apply {
                // The info item starts in the loading state.
                infoViewType.setValue(InfoView.InfoState.LoadingState.instance)
            }
            // The initial items, in order, are: the header, then the column header, then the
            // loading info item.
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

            val single = presenter.settings.load()
            val schedulerObservable = SingleSchedulers.schedule(single, single, MainScheduler.scheduler())

            val observer = CallbackSingleObserver(
                AnniversaryWorksConsumer(presenter),
                ErrorConsumer(presenter)
            )
            schedulerObservable.subscribe(observer)
            // The observer is tracked so that it is cleared when the page is disposed.
            presenter.disposables.add(observer)
        }
    }

    // This undoes the setup above when the page leaves composition.
    DisposableEffect(Unit) {
        AnniversaryViewModelDisposable(presenter)
    }

    Box {
        // A work click is ignored if no loaded work has a matching id.
        AnniversaryScreen(
            previewWorkItems = viewModel.works,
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

        // The balloon is drawn only while anniversaryFlag is true.
        if (viewModel.anniversaryFlag.value) {
            AnniversaryBalloon()
        }
    }
}
