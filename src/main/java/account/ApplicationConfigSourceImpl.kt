package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import app.settings.AppSettings

class ApplicationConfigSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val settings: AppSettings,
    private val sharedModel: SharedApplicationModel,
    private val scheduler: vg.n_2
) : ApplicationConfigSource {

    override fun loadApplicationConfig(): gh.m_2 =
        ApiErrors.mapErrors(
            gh.g_2(gh.g_2(auth.observeAuthState()) { api.getApplicationConfig(it) }) {
                // settings and then sharedModel both hold the new config before vg.o_2.b(config)
                // is returned, so both stores agree once the result is produced.
                val config = it.data.applicationConfig
                settings.setApplicationConfig(config)
                sharedModel.setApplicationConfig(config)
                vg.o_2.b(config)
            }
        ).d(scheduler)
}
