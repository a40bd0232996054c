/*
 * Saves new request box text and emits the resulting request box settings.
 */
package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.RequestBoxSettings

interface EditRequestBoxTextService {
    fun execute(text: String): Single<RequestBoxSettings>
}
