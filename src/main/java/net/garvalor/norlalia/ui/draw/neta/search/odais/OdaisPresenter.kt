/*
 * Loads odais through the service and publishes loading, item and error states into the shared
 * view model. It asks the view input to navigate when an item or its tag is clicked. It keeps the
 * loaded odais so that click handlers can map an item id back to its tag. onDetach drops the view
 * and clears subscriptions, so a later onAttach can load again.
 */
package net.garvalor.norlalia.ui.draw.neta.search.odais

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.Odai
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.draw.GetOdaisService
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemViewModel

class OdaisPresenter(
    private var viewInput: OdaisViewInput?,
    private val viewModel: OdaisViewModel,
    private val odaisService: GetOdaisService,
    private val resourceService: AndroidResourceService
) {

    private val disposables = CompositeDisposable()

    /**
     * Stays empty until the first successful load. Until then every click finds no match and is
     * ignored.
     */
    private var odais: List<Odai> = listOf()

    fun onAttach() {
        reload()
    }

    fun onDetach() {
        viewInput = null
        disposables.clear()
    }

    fun onClickMain(viewModel: NetaItemViewModel) {
        // Matches on id and takes the first hit. An unknown id returns without navigating.
        val odai = odais.find { it.id == viewModel.id } ?: return
        viewInput?.showSetupDrawActivity(odai.tag)
    }

    fun onClickTag(viewModel: NetaItemViewModel) {
        val odai = odais.find { it.id == viewModel.id } ?: return
        viewInput?.showSearchResultTag(odai.tag)
    }

    private fun reload() {
        viewModel.infoType.value = InfoView.Type.Loading
        odaisService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ odais ->
                viewModel.infoType.value = InfoView.Type.None
                // Stored before the items are published, so clicks on the newly shown items can
                // find their odai.
                this.odais = odais
                viewModel.items.value = odais.map { NetaItemViewModel.convert(resourceService, it) }
            }, { throwable ->
                val error =
                    (throwable as? DomainException)?.message ?: resourceService.getString(R.string.unknown_error)
                // The error state carries a retry action that calls reload again, which first
                // switches back to Loading.
                viewModel.infoType.value = InfoView.Type.Error(error) { reload() }
            }).addTo(disposables)
    }
}
