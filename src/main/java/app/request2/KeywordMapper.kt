package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse

/**
 * Sends the received string and keyword to api.editRequestBoxText.
 */
class KeywordMapper(val owner: KeywordSourceImpl, val keyword: String) : yg.e_2<String, gh.m_2<NorlaliaResponse<RequestBoxSettingsResponse>>> {
    override fun apply(t: String): gh.m_2<NorlaliaResponse<RequestBoxSettingsResponse>> {
        return owner.api.editRequestBoxText(t, keyword)
    }
}
