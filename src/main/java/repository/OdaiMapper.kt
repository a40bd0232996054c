package repository

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function

/**
 * The id is fixed when the mapper is built and is sent with every string to getOdai.
 */
class OdaiMapper(val owner: OdaiRepository, val id: Int) : Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(it: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        return owner.api.getOdai(it, id)
    }
}
