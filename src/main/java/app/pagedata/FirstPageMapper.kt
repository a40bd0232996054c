/*
 * Maps an access token to the getSolsaBex request, using the API held by the owning
 * FirstPageLoaderImpl.
 */
package app.pagedata

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class FirstPageMapper(
    private val owner: FirstPageLoaderImpl,
) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(accessToken: String) = owner.api.getSolsaBex(accessToken)
}
