/*
 * Declares sending a keyword and receiving the resulting request box settings.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

interface KeywordSource {
    fun fetchByKeyword(keyword: String): io.reactivex.rxjava3.core.Single<NorlaliaRequestBoxSettings>
}
