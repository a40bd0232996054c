/*
 * Binds one user id and both mute flags when it is created. It then turns each access token it
 * receives into an updateTimelineMutedUserSetting call on the owner's API.
 */
package app.pagedata

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class ListMapper(
    private val owner: ListLoaderImpl,
    private val userId: Int,
    private val isMutedNote: Boolean,
    private val isMutedRepict: Boolean
) : Function<String, Single<NorlaliaResponse>> {

    /**
     * Argument order must match updateTimelineMutedUserSetting: token, userId, isMutedNote, then
     * isMutedRepict.
     */
    override fun apply(accessToken: String) = owner.api.updateTimelineMutedUserSetting(
        accessToken,
        userId,
        isMutedNote,
        isMutedRepict
    )
}
