package app.pagedata

import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import kp.u_2
import yg.e_2

class SettingsUpdateMapper(
    private val owner: SettingsUpdaterImpl,
    private val settings: List<NorlaliaUpdateUserSetting>,
) : e_2<String, Any> {
    override fun apply(accessToken: String): Any {
        val api = owner.api
        // Built inside apply, so each token gets a fresh map.
        val map = u_2.a_2(0)
        map.d(u_2.f)
        settings.forEach {
            // isEnabled is sent as text through toString.
            map.a(it.key, it.isEnabled.toString())
        }
        return api.updateSolsaBex(accessToken, map.c())
    }
}
