package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse

/**
 * Passes only the received string to api.getRequestBoxSettings.
 */
class HomeMapper(val owner: HomeSourceImpl) : yg.e_2<String, gh.m_2<NorlaliaResponse<RequestBoxSettingsResponse>>> {
    override fun apply(t: String): gh.m_2<NorlaliaResponse<RequestBoxSettingsResponse>> {
        return owner.api.getRequestBoxSettings(t)
    }
}
