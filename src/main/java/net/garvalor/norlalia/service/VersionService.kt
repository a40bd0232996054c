/*
 * Contract for asking the server whether the app needs an update.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

interface VersionService {
    fun execute(): Single<Boolean>
}
