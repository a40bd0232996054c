package repository

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function

/**
 * The id is fixed when the mapper is built and is sent with every string to getTortaNor.
 */
class TortaNorMapper(val owner: TortaNorRepository, val id: Int) : Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(it: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        return owner.api.getTortaNor(it, id)
    }
}
