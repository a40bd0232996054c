/*
 * Takes data.requestBoxSettings out of a response for HomeSourceImpl; its body is the same as
 * KeywordResponseMapper's.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

import net.garvalor.norlalia.common.model.api.NorlaliaResponse

object HomeResponseMapper : io.reactivex.rxjava3.functions.Function<NorlaliaResponse, NorlaliaRequestBoxSettings> {
    override fun apply(response: NorlaliaResponse): NorlaliaRequestBoxSettings {
        return response.data.requestBoxSettings
    }

}
