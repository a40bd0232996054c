/*
 * Declares a call that emits the Odai chosen by an integer id.
 */
package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.Odai

interface GetOdaiService {
    fun execute(odaiId: Int): Single<Odai>
}
