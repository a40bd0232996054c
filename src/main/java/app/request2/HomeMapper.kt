/*
 * Maps the auth string to getRequestBoxSettings, so the settings request starts only after the
 * auth state emits.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class HomeMapper(val owner: HomeSourceImpl) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        return owner.api.getRequestBoxSettings(t)
    }
}
