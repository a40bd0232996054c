/*
 * Contract for sending a batch of setting toggles and returning the updated SolsaBex value.
 */
package app.pagedata

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaSolsaBex

interface SettingsUpdater {

    fun updateSettings(settings: List<NorlaliaUpdateUserSetting>): Single<NorlaliaSolsaBex>
}
