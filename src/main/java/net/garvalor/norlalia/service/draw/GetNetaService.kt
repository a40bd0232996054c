/*
 * Declares a no-argument call that emits a single Neta value.
 */
package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.Neta

interface GetNetaService {
    fun execute(): Single<Neta>
}
