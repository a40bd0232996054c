package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse

/**
 * Unwraps data.requestBoxSettings, like ResponseBoxSettingsMapper.
 */
object HomeResponseMapper : yg.e_2<NorlaliaResponse<RequestBoxSettingsResponse>, Any?> {
    override fun apply(response: NorlaliaResponse<RequestBoxSettingsResponse>): Any? {
        return response.data.requestBoxSettings
    }

}
