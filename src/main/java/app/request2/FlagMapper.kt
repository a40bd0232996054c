package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse

/**
 * Sends the received string and flag to api.editRequestBoxIsOpened.
 */
class FlagMapper(val owner: FlagSourceImpl, val flag: Boolean) : yg.e_2<String, gh.m_2<NorlaliaResponse<RequestBoxSettingsResponse>>> {
    override fun apply(t: String): gh.m_2<NorlaliaResponse<RequestBoxSettingsResponse>> {
        return owner.api.editRequestBoxIsOpened(t, flag)
    }
}
