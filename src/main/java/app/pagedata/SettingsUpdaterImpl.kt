package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.support.SettingsErrorHandler
import app.support.SettingsUpdateErrorHandler
import gh.e_2
import gh.g_2
import gh.j_2
import gh.m_2
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import vg.n_2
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
        e_2(
            j_2(
                g_2(tokenSource.observeAuthState(), SettingsUpdateMapper(this, settings)),
                SettingsErrorHandler
            ),
            SettingsUpdateErrorHandler
        )
            .toResult()
            .d(scheduler)
}
