package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.core.Scheduler as n_2

class ListLoaderImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: n_2,
) : ListLoader {

    override fun load(count: Int, nextKey: Boolean, existsNextPage: Boolean): m_2<NorlaliaUserTimelineMutedUserSetting> =
        tokenSource.observeAuthState().flatMap(ListMapper(this, count, nextKey, existsNextPage))
            .map { it.data.userTimelineMutedUserSetting }
            .toResult()
            .subscribeOn(scheduler)
}
