/*
 * Contract for loading the first-page data. It delivers the SolsaBex value, the followed tags and
 * the muted-user timeline settings together in one Single.
 */
package app.pagedata

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaSolsaBex
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting

interface FirstPageLoader {

    /**
     * The implementation requests getSolsaBex with the current access token.
     */
    fun loadFirst(): Single<Triple<NorlaliaSolsaBex, List<NorlaliaFollowingTag>, List<NorlaliaUserTimelineMutedUserSetting>>>
}
