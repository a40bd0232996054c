/*
 * Handles a successful application config sync: broadcasts the following tags, logs success, and
 * asks for a nickname on first launch when none is set.
 */
package root

import net.garvalor.norlalia.common.model.api.me.NorlaliaApplicationConfig
import app.tagsearch.FollowingTagsUpdateEvent
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

class ApplicationConfigConsumer(val presenter: RootPresenter) : Consumer<NorlaliaApplicationConfig> {
    override fun accept(result: NorlaliaApplicationConfig) {
        // Tags are read from the presenter's shared model, not from the received config.
        EventBus.getDefault().post(FollowingTagsUpdateEvent(presenter.applicationModel.applicationConfig.followingTags))
        presenter.logger.logMessage("RootPresenter", "Succeeded to sync application config")
        val shouldPrompt = presenter.settings.launchCount == 1 &&
                !result.isSetNickname
        if (shouldPrompt) {
            presenter.view?.showNicknamePrompt()
        }
    }
}
