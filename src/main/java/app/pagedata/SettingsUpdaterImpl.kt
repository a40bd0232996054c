/*
 * Sends the settings batch through SettingsUpdateMapper with the current access token and keeps
 * only solsaBex from the response data. It subscribes on the injected scheduler, the same chain
 * shape the loaders in this package use.
 */
package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaSolsaBex
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import io.reactivex.rxjava3.core.Scheduler

class SettingsUpdaterImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler,
) : SettingsUpdater {

    override fun updateSettings(settings: List<NorlaliaUpdateUserSetting>): Single<NorlaliaSolsaBex> =
        tokenSource.observeAuthState().flatMap(SettingsUpdateMapper(this, settings))
            .map { it.data.solsaBex }
            .toResult()
            .subscribeOn(scheduler)
}
