package app.work.detail

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.auth.AuthRepository
import app.data.PictureLoader
import app.draw.data.OfficialDrawCreator
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.translate.Translator
import app.userevents.PopularLoader
import logging.Logger2
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

class WorkTranslateViewModel(
    val source: NorlaliaSource,
    val work: NorlaliaWork,
    val viewModel: WorkTranslateState,
    authRepository: AuthRepository,
    val resourceProvider: ResourceProvider,
    val translator: Translator,

    val pictureLoader: PictureLoader,
    val popularLoader: PopularLoader,
    val officialDrawCreator: OfficialDrawCreator,
    val settings: AppSettings,
    val analytics: AnalyticsTracker,
    val logger: Logger2,
) : ViewModel() {

    val disposables = wg.a_2()

    @SuppressLint("StaticFieldLeak")
    var listener: WorkTranslateListener? = null
    var activity: Activity? = null

    var job: cc.a_2? = null
    var importing: Boolean = false
    var importCompleted: Boolean = false

    /**
     * All visibility flags are computed once, at construction, from the user signed in at that
     * moment.
     */
    init {
        val currentUserId = authRepository.currentUser.id

        val isOwner = currentUserId == work.user.id
        val isNotOwner = isOwner.not()

        viewModel.title.value = work.title

        viewModel.showTranslate.value = isNotOwner
        viewModel.showEdit.value = isOwner
        // Import needs both ownership and the work itself allowing import.
        viewModel.showImport.value = isOwner && work.isEnabledImport

        // Hidden when the work has no event (id zero or negative). A non-owner sees it only when
        // they own the event, and the work's owner always sees it.
        viewModel.showUserEventAction.value = when {
            work.userEventId <= 0 -> false
            isOwner.not() -> work.userEvent?.user?.id == currentUserId
            else -> true
        }

        // Report, block and mute all follow the non-owner flag.
        viewModel.showReport.value = isNotOwner
        viewModel.isOwner.value = isOwner

        viewModel.showBlock.value = isNotOwner
        viewModel.showMute.value = isNotOwner
    }

}
