/*
 * Contract for setting the isMutedNote and isMutedRepict flags for one user and getting back the
 * updated setting.
 */
package app.pagedata

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting

interface ListLoader {

    fun load(userId: Int, isMutedNote: Boolean, isMutedRepict: Boolean): Single<NorlaliaUserTimelineMutedUserSetting>
}
