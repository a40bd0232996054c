/*
 * Fetches the application config from the API, then saves it to settings and the shared
 * application model before emitting it. When connected, the AuthService token feeds the API call,
 * and the response's config is both stored and passed downstream.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.SharedApplicationModel
import net.garvalor.norlalia.model.api.ApplicationConfig
import net.garvalor.norlalia.model.api.NorlaliaResponse
import net.garvalor.norlalia.network.Network

class SyncApplicationConfigServiceImpl(
    private val authService: AuthService,
    private val api: NorlaliaApi,
    private val network: Network,
    private val settingService: SettingService,
    private val sharedApplicationModel: SharedApplicationModel,
    private val resourceService: AndroidResourceService,
    private val scheduler: Scheduler
) : SyncApplicationConfigService {
    override fun execute(): Single<ApplicationConfig> {
        // Connectivity is checked when execute is called, not on subscription, so a Single
        // obtained while offline fails even if the network returns later.
        return if (!network.isNetworkConnected()) {
            Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        } else {
            // If the token fetch or the request fails, the saving step never runs and the error
            // passes through convertDomainException. subscribeOn applies only to this online
            // chain.
            authService.getToken()
                .flatMap { api.getApplicationConfig(it) }
                .flatMap { response: NorlaliaResponse ->
                    val applicationConfig = response.data.applicationConfig

                    // Both writes finish before Single.just emits, so subscribers already find the
                    // new config in settings, where it is stored as JSON, and in the shared model.
                    settingService.applicationConfig = applicationConfig
                    sharedApplicationModel.applicationConfig = applicationConfig

                    Single.just(applicationConfig)
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
