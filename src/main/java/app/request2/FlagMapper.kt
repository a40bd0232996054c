/*
 * Turns the auth string into an editRequestBoxIsOpened call with the fixed flag, inside
 * FlagSourceImpl's flatMap.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class FlagMapper(val owner: FlagSourceImpl, val flag: Boolean) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        return owner.api.editRequestBoxIsOpened(t, flag)
    }
}
