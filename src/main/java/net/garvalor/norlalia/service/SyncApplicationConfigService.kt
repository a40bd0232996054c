/*
 * Contract for fetching the current ApplicationConfig as one asynchronous result.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.api.ApplicationConfig

interface SyncApplicationConfigService {
    fun execute(): Single<ApplicationConfig>
}
