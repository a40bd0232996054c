package app.jalnerel

import app.draw.data.OfficialDrawSource
import app.settings.ResourceProvider
import neta.items.NetaItemViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import repository.CountSource

class JalneRelPresenter(
    var router: JalneRelRouter?,
    val viewModel: JalneRelViewModel,
    val repository: CountSource,
    val eventUseCase: OfficialDrawSource,
    val resourceService: ResourceProvider
) {
    val compositeDisposable = wg.a_2()

    /**
     * Last successful load; the actions look events up here by id.
     */
    var events: List<NorlaliaTortaNor> = emptyList()

    /**
     * Blocks overlapping draw requests from ShowEventDetailAction; DrawSavedHandler and
     * ErrorHandler reset it.
     */
    var isLoading = false

    fun loadEvents() {
        viewModel.infoType.value = InfoView.InfoState.LoadingState

        val source = repository.load()
        val single = hg.b_2.c(source, source, ug.b_2.a())
        val onSuccess = yg.c_2<List<NorlaliaTortaNor>> { events ->
            viewModel.infoType.value = InfoView.InfoState.HiddenState
            // Stored before the items are published, so taps on the new items find their events.
            this.events = events
            viewModel.items.value = events.map { event ->
                NetaItemViewModel(
                    event.id,
                    event.imageUrl,
                    event.title,
                    event.tag,
                    resourceService.getString(R.string.join)
                )
            }
        }
        val onError = yg.c_2<Throwable> { error ->
            val message = (error as? DomainException)?.message
                ?: resourceService.getString(R.string.unknown_error)

            // The error state carries a retry that reruns loadEvents. Non-domain errors and null
            // messages fall back to the unknown-error text.
            viewModel.infoType.value = InfoView.InfoState.ErrorState(message, RetryLoadAction(this))
        }
        val observer = bh.d_2(onSuccess, onError)
        single.a(observer)
        compositeDisposable.c(observer)
    }
}
