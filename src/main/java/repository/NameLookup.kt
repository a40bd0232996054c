package repository

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function as e_2

/**
 * Passes each string it receives to getNeta on the owner's nameLookup.
 */
class NameLookup(val owner: ProfileRepository) : e_2<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(it: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        return owner.nameLookup.getNeta(it)
    }
}
