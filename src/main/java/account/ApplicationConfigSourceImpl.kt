/*
 * Fetches the application config with the current auth value and keeps it in two stores before
 * emitting it. The auth value feeds the API call, and the response is cut down to its config.
 * ApiErrors.toResult then wraps errors, and the work runs on the injected scheduler.
 */
package account

import net.garvalor.norlalia.common.model.api.me.NorlaliaApplicationConfig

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
    private val scheduler: io.reactivex.rxjava3.core.Scheduler
) : ApplicationConfigSource {

    /**
     * Both writes sit inside flatMap, so they run only after a successful response and never on an
     * auth or request error.
     */
    override fun loadApplicationConfig(): io.reactivex.rxjava3.core.Single<NorlaliaApplicationConfig> =
        ApiErrors.toResult(
            auth.observeAuthState().flatMap { api.getApplicationConfig(it) }.flatMap {
                // settings and then sharedModel both hold the new config before Single.just(config)
                // is returned, so both stores agree once the result is produced.
                val config = it.data.applicationConfig
                settings.applicationConfig = config
                sharedModel.applicationConfig = config
                io.reactivex.rxjava3.core.Single.just(config)
            }
        ).subscribeOn(scheduler)
}
