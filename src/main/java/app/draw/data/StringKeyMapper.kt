/*
 * Turns each string key from the auth-state stream into a getDrawSizes request on the owner's api.
 */
package app.draw.data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class StringKeyMapper(val owner: DrawListSourceImpl) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(t: String): Single<NorlaliaResponse> = owner.api.getDrawSizes(t)
}
