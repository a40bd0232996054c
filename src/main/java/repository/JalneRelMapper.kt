package repository

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Passes each string it receives to getJalneRel, with no page argument.
 */
class JalneRelMapper(val owner: JalneRelRepository) : Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(it: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        return owner.api.getJalneRel(it)
    }
}
