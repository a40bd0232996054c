package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.support.SettingsErrorHandler
import app.support.SettingsUpdateErrorHandler
import io.reactivex.rxjava3.core.Single as m_2
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import io.reactivex.rxjava3.core.Scheduler as n_2
import java.util.ArrayList

/**
 * api is public because SettingsUpdateMapper reads it through owner.
 */
class SettingsUpdaterImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: n_2,
) : SettingsUpdater {

    /**
     * Two handlers wrap the request: SettingsErrorHandler inside j_2, and
     * SettingsUpdateErrorHandler in the outer e_2.
     */
    override fun updateSettings(settings: ArrayList<NorlaliaUpdateUserSetting>): m_2<Any> =
                tokenSource.observeAuthState().flatMap(SettingsUpdateMapper(this, settings)).map(SettingsErrorHandler
            ).onErrorResumeNext(SettingsUpdateErrorHandler
        )
            .toResult()
            .subscribeOn(scheduler)
}
