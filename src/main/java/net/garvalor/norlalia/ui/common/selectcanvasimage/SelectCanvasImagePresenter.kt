/*
 * Drives a picker screen that lists the user's own drawings page by page and returns the chosen
 * one to the view. attach() starts the first load through reload(), and loadNext() appends later
 * pages. Each load is an Rx subscription observed on the main thread and held in a
 * CompositeDisposable, so reload() and detach() can cancel pending work. isLoading, pagingKey and
 * the view model's item list change only in those main-thread callbacks. A tapped item is matched
 * against the drawings received so far and sent back as a Draw carrying the presenter's drawType.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.service.GetMyDrawsService
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel
import net.garvalor.norlalia.view.viewModel.SelectCanvasImageViewModel

class SelectCanvasImagePresenter(
    private val drawType: DrawType,
    private var viewInput: SelectCanvasImageViewInput?,
    private val viewModel: SelectCanvasImageViewModel,
    private val getMyDrawsService: GetMyDrawsService,
    private val viewModelMapper: SelectCanvasImageAdapterViewModelMapper
) {

    private var isLoading = false
    /**
     * Every drawing received so far, kept so that onClickItem can resolve a tapped item's canvasId
     * back to its drawing.
     */
    private val myCanvasViewModels = mutableListOf<MyDrawViewModel>()
    private var pagingKey: PagingKey = PagingKey.empty()
    private val disposables = CompositeDisposable()

    fun attach() {
        reload()
    }

    fun detach() {
        // With the view reference gone, closeClicked and onClickItem do nothing after detach.
        viewInput = null
        disposables.clear()
    }

    fun reload() {
        isLoading = false
        pagingKey = PagingKey.empty()
        // Disposing first stops a late page from an earlier load from overwriting the reset list.
        disposables.clear()

        // Show the empty message until the first page arrives
        val infoViewModel = InfoViewModel(size = InfoViewSize.TYNY)
        infoViewModel.infoViewType.value = InfoView.Type.Message(viewModel.emptyMessage)
        viewModel.items.value = listOf(infoViewModel)

        isLoading = true
        getMyDrawsService.firstExcludeJoinedUserEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (list, key) ->
                isLoading = false
                pagingKey = key
                // transformFirst replaces the whole list, placeholder included.
                viewModel.items.value = viewModelMapper.transformFirst(list, pagingKey)
                myCanvasViewModels.addAll(list)
            }, {
                // Errors only reset the flag, so a later reload or loadNext can try again.
                isLoading = false
            })
            .addTo(disposables)
    }

    fun loadNext() {
        // Skips the call while a page is in flight or when the key reports no further page.
        if (!pagingKey.existsNextPage || isLoading) return
        isLoading = true
        getMyDrawsService.nextExcludeJoinedUserEvent(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (list, key) ->
                isLoading = false
                // If the list was never set, the page is dropped and pagingKey is left unchanged,
                // so the next call asks for the same page again.
                val currentItems = viewModel.items.value ?: return@subscribe
                pagingKey = key
                viewModel.items.value = currentItems + viewModelMapper.transformNext(list, pagingKey)
                myCanvasViewModels.addAll(list)
            }, {
                isLoading = false
            })
            .addTo(disposables)
    }

    fun closeClicked() {
        viewInput?.close()
    }

    fun onClickItem(canvasImageViewModel: CanvasImageViewModel) {
        // A tap whose canvasId matches no received drawing is ignored.
        val myCanvasViewModel = myCanvasViewModels.firstOrNull { it.id == canvasImageViewModel.canvasId } ?: return
        viewInput?.sendResultAndClose(Draw(id = myCanvasViewModel.id, drawType = drawType))
    }
}
