/*
 * Maps the auth string to an editRequestBoxText call carrying the fixed keyword, for
 * KeywordSourceImpl's flatMap.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class KeywordMapper(val owner: KeywordSourceImpl, val keyword: String) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        return owner.api.editRequestBoxText(t, keyword)
    }
}
