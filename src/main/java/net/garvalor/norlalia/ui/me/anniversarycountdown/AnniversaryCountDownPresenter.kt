/*
 * Loads the current user's works from GetOneYearWorksService, turns them into thumbnail view
 * models and publishes them with a loading indicator through the shared
 * AnniversaryCountDownViewModel state. attach starts the load and logs the screen view. The
 * fetched list is also kept so that click handlers can map a work id back to its NorlaliaWork
 * before asking the view to navigate.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.GetOneYearWorksService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

class AnniversaryCountDownPresenter(
    private val viewInput: AnniversaryCountDownViewInput,
    private val viewModel: AnniversaryCountDownViewModel,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val getOneYearWorksService: GetOneYearWorksService,
    private val settingService: SettingService
) : ViewModel() {

    companion object {
        private val TAG = AnniversaryCountDownPresenter::class.java.canonicalName
    }

    /**
     * Holds the load subscription so that onCleared can dispose of it when this ViewModel is
     * destroyed.
     */
    val disposables = CompositeDisposable()

    private var works: List<NorlaliaWork> = listOf()

    fun attach() {
        reloadWorks()
        analytics.logScreenEvent(Screen.AnniversaryCountDown())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Empties the cached list first, so clicks made during a reload find nothing. Results are
     * observed on the main thread because they write Compose state.
     */
    private fun reloadWorks() {
        works = listOf()
        viewModel.infoViewType.value = InfoView.Type.Loading

        getOneYearWorksService.execute(userId = settingService.userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ works ->
                this.works = works
                viewModel.infoViewType.value = InfoView.Type.None
                viewModel.viewModels.value =
                    works.map { WorkThumbnailViewModel.convert(work = it) }
            }) {
                // On failure only the loading indicator is removed, and viewModels keeps whatever
                // list it already held.
                logger.w(TAG, it)
                viewModel.infoViewType.value =
                    InfoView.Type.None
            }.addTo(disposables)
    }

    fun workItemClicked(workId: Int) {
        // Unknown ids are ignored, including any clicked before a load has finished.
        val work = works.find { it.id == workId } ?: return
        viewInput.showWorkDetail(work)
    }

    fun drawWorkButtonClicked() {
        viewInput.showSelectCanvasSizeDialog()
    }
}
