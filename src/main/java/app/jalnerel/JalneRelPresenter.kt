/*
 * Loads events and exposes them to the view through the view model's LiveData. loadEvents shows
 * the loading state and handles results on the main thread. On success it keeps the raw events and
 * publishes item view models. On failure it publishes an error state whose retry action calls
 * loadEvents again. The action and handler classes share the kept events list, the isLoading flag
 * and the disposable container.
 */
package app.jalnerel

import app.draw.data.OfficialDrawSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.settings.ResourceProvider
import neta.items.NetaItemViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import repository.JalneRelSource

class JalneRelPresenter(
    var router: JalneRelRouter?,
    val viewModel: JalneRelViewModel,
    val repository: JalneRelSource,
    val eventUseCase: OfficialDrawSource,
    val resourceService: ResourceProvider
) {
    /**
     * Holds subscriptions made by loadEvents and ShowEventDetailAction, so disposing it cancels
     * both.
     */
    val compositeDisposable = CompositeDisposable()

    var events: List<NorlaliaTortaNor> = emptyList()

    var isLoading = false

    fun loadEvents() {
        viewModel.infoType.value = InfoView.InfoState.LoadingState

        // The cast is unchecked for the element type, so a mismatch shows up only when the
        // elements are used.
        @Suppress("UNCHECKED_CAST")
        val source = repository.load() as Single<List<NorlaliaTortaNor>>
        val single = source.observeOn(AndroidSchedulers.mainThread())
        val onSuccess = Consumer<List<NorlaliaTortaNor>> { events ->
            viewModel.infoType.value = InfoView.InfoState.HiddenState
            // The full events are kept so item actions can map a tapped item's id back to its
            // event.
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
        val onError = Consumer<Throwable> { error ->
            val message = (error as? DomainException)?.message
                ?: resourceService.getString(R.string.unknown_error)

            // A DomainException message is shown as is; any other error gets the generic string.
            viewModel.infoType.value = InfoView.InfoState.Error(message, RetryLoadAction(this))
        }
        val observer = single.subscribe(onSuccess, onError)
        compositeDisposable.add(observer)
    }
}
