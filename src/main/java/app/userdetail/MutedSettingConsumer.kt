/*
 * Handles a successful muted-setting update by casting the emitted value to the muted-user setting
 * and copying its note and repict flags into the presenter's view model, then shows the success
 * message.
 */
package app.userdetail

import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import io.reactivex.rxjava3.functions.Consumer

internal class MutedSettingConsumer<T : Any>(
    private val presenter: UserDetailPresenter,
    private val successMessage: String
) : Consumer<T> {

    override fun accept(t: T) {
        val mutedSetting = t as NorlaliaUserTimelineMutedUserSetting
        presenter.viewModel.isMutedTimelineNote.setValue(mutedSetting.isMutedNote)
        presenter.viewModel.isMutedTimelineRepict.setValue(mutedSetting.isMutedRepict)
        // The view is nullable, so no message appears once it is detached.
        presenter.view?.showMessage(successMessage)
    }
}
