/*
 * Loads draws page by page into DrawListViewModel. reload resets the paging key to the current
 * time, empties the list and loads the first page. loadNextPage appends a loading row and requests
 * a page for the current draw type. On success it swaps the loading row for mapped items and
 * stores the returned key. On error it swaps it for an error row whose retry calls reload. The
 * hosting page reads isLoading and pagingKey and disposes compositeDisposable.
 */
package app.drawlist

import androidx.lifecycle.ViewModel
import app.draw.data.DrawPagerFactory
import app.draw.data.GetMyDrawsResponse
import app.settings.AppSettings
import grid.ItemListBuilder
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class SelectDrawPresenter(
    title: String,
    defaultDrawType: DrawType,
    showHints: Boolean,
    private val viewModel: DrawListViewModel,
    private val itemMapper: ItemListBuilder<DrawCompatible, SelectDrawItem>,
    private val drawUseCase: DrawPagerFactory,
    private val preferences: AppSettings,
    private val logger: Logger,
) : ViewModel() {
    var navigator: SelectDrawNavigator? = null
    /**
     * True while a page request is running. The page checks it so that scrolling does not start a
     * second request.
     */
    var isLoading = false

    val compositeDisposable = CompositeDisposable()
    /**
     * Replaced by each response's key. Its existsNextPage flag decides whether scrolling loads
     * more.
     */
    var pagingKey = PagingKey.empty()

    /**
     * Seeds the shared view model so that the first reload uses defaultDrawType and the toolbar
     * shows the title.
     */
    init {
        viewModel.drawType.value = defaultDrawType
        viewModel.showHints.value = showHints
        viewModel.queryText.value = title
    }

    fun reload() {
        // Cancels any pending request so that a stale page cannot land in the freshly cleared
        // list.
        compositeDisposable.clear()
        pagingKey = PagingKey(Date())
        viewModel.items.clear()
        isLoading = false
        loadNextPage()
    }

    fun loadNextPage() {
        isLoading = true
        // The loading row is an InfoViewItem, so both response handlers can find it and remove it
        // through their filters.
        viewModel.items.addAll(listOf(InfoViewItem().apply { infoViewType.value = InfoView.InfoState.LoadingState }))
        val single = drawUseCase
            .createPager(
                drawType = viewModel.drawType.value,
                key = pagingKey,
                serverDraw = false,
            )
            .map { it as GetMyDrawsResponse }
        // Results are handled on the main thread because they change view-model state. doFinally
        // clears isLoading after either success or error.
        single
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
            .subscribe({ response ->
                pagingKey = response.pagingKey
                viewModel.items.apply {
                    // Removes every InfoViewItem, meaning the loading row and any earlier error
                    // row.
                    removeAll(SuccessLoadingItemFilter)
                    // The mapper's cursor is the number of draw rows already present. For example,
                    // after earlier pages added 24 rows the cursor is 24, so the new rows follow
                    // them.
                    val firstIndex = count { it is SelectDrawItem }
                    addAll(
                        itemMapper.buildItems(
                            cursor = firstIndex,
                            additionalModels = response.drawCompatibles,
                            pagingKey = pagingKey,
                            isNight = preferences.isAdFree,
                        )
                    )
                }
            }, {
                logger.logError("SelectDrawPresenter", it)
                viewModel.items.apply {
                    removeAll(ErrorLoadingItemFilter)
                    val item = InfoViewItem().apply {
                        // Only a DomainException's message is shown; any other error passes null.
                        // Retry reloads from the first page instead of repeating the failed page.
                        infoViewType.value = InfoView.InfoState.Error((it as? DomainException)?.message, ({ this@SelectDrawPresenter.reload() }))
                    }
                    addAll(listOf(item))
                }
            })
            .run(compositeDisposable::add)
    }
}
