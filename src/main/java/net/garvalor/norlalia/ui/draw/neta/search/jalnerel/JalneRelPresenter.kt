/*
 * Loads items through GetJalneRelService, keeps the raw TortaNor list, and publishes mapped
 * NetaItemViewModels plus a loading, error or none state into the shared view model. Taps are
 * matched back to a raw item by id: a main tap runs an import whose resulting Draw is opened, and
 * a tag tap opens a search for that item's tag. Results are observed on the main thread, and every
 * subscription joins one CompositeDisposable. onDetach clears it and nulls the view input, so
 * later callbacks reach no view. Until a reload succeeds the list is empty, so tap lookups find
 * nothing and return.
 */
package net.garvalor.norlalia.ui.draw.neta.search.jalnerel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.draw.GetJalneRelService
import net.garvalor.norlalia.service.draw.ImportTortaNorService
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemViewModel

class JalneRelPresenter(
    private var viewInput: JalneRelViewInput?,
    private val viewModel: JalneRelViewModel,
    private val getJalneRelService: GetJalneRelService,
    private val importTortaNorService: ImportTortaNorService,
    private val resourceService: AndroidResourceService
) {
    /**
     * clear() disposes current subscriptions but leaves the container usable for later ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * Raw items behind viewModel.items, searched by id when an item is tapped.
     */
    private var jalneRel: List<TortaNor> = listOf()
    /**
     * While true, further main taps are ignored; both the success and error paths reset it.
     */
    private var importing = false

    fun onAttach() {
        reload()
    }

    fun onDetach() {
        viewInput = null
        disposables.clear()
    }

    fun onClickMain(itemViewModel: NetaItemViewModel) {
        if (importing) return
        viewModel.infoType.value = InfoView.Type.Loading
        importing = true
        val event = jalneRel.find { it.id == itemViewModel.id } ?: return
        importTortaNorService
            .execute(event, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ draw ->
                viewModel.infoType.value = InfoView.Type.None
                importing = false
                viewInput?.showDraw(draw)
            }, { throwable ->
                viewModel.infoType.value = InfoView.Type.None
                importing = false
                // Only DomainException messages are shown; any other failure just ends the loading
                // state.
                if (throwable is DomainException) {
                    throwable.message?.let { viewInput?.showMessage(it) }
                }
            })
            .addTo(disposables)
    }

    fun onClickTag(viewModel: NetaItemViewModel) {
        // The parameter named viewModel shadows the presenter's field within this method.
        val event = jalneRel.find { it.id == viewModel.id } ?: return
        viewInput?.showSearchResultTag(event.tag)
    }

    private fun reload() {
        viewModel.infoType.value = InfoView.Type.Loading
        // On failure the info view shows the DomainException message, or the unknown_error string
        // for any other throwable, with a retry action that calls reload again.
        getJalneRelService
            .execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                viewModel.infoType.value = InfoView.Type.None
                // The raw list is replaced before the items are published, so a tap on a newly
                // shown item can find its match.
                jalneRel = items
                viewModel.items.value = items.map {
                    NetaItemViewModel.convert(resourceService, it)
                }
            }, { throwable ->
                viewModel.infoType.value =
                    InfoView.Type.Error((throwable as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error)) { reload() }
            })
            .addTo(disposables)
    }
}
