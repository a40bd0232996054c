package repository

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Passes each string it receives to getNeta on the owner's api.
 */
class NetaMapper(val owner: NetaRepository) : Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(it: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        return owner.api.getNeta(it)
    }
}
