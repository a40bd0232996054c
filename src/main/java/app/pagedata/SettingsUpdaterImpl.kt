package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Single as m_2
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaSolsaBex
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import io.reactivex.rxjava3.core.Scheduler as n_2

/**
 * api is public because SettingsUpdateMapper reads it through owner.
 */
class SettingsUpdaterImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: n_2,
) : SettingsUpdater {

    override fun updateSettings(settings: List<NorlaliaUpdateUserSetting>): m_2<NorlaliaSolsaBex> =
        tokenSource.observeAuthState().flatMap(SettingsUpdateMapper(this, settings))
            .map { it.data.solsaBex }
            .toResult()
            .subscribeOn(scheduler)
}
