/*
 * Declares a no-argument call that emits a list of Odai values.
 */
package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.Odai

interface GetOdaisService {
    fun execute(): Single<List<Odai>>
}
