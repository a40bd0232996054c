/*
 * Sends the muted-user update with the current access token via ListMapper. It picks
 * userTimelineMutedUserSetting out of the response data and runs the chain on the injected
 * scheduler.
 */
package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class ListLoaderImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler,
) : ListLoader {

    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    override fun load(userId: Int, isMutedNote: Boolean, isMutedRepict: Boolean): Single<NorlaliaUserTimelineMutedUserSetting> =
        tokenSource.observeAuthState().flatMap(ListMapper(this, userId, isMutedNote, isMutedRepict))
            .map { it.data.userTimelineMutedUserSetting }
            .toResult()
            .subscribeOn(scheduler)
}
