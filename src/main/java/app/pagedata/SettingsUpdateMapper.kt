/*
 * Turns each access token into an updateSolsaBex call. The request body is a multipart form built
 * from the settings list.
 */
package app.pagedata

import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class SettingsUpdateMapper(
    private val owner: SettingsUpdaterImpl,
    private val settings: List<NorlaliaUpdateUserSetting>,
) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(accessToken: String): Single<NorlaliaResponse> {
        val api = owner.api
        val map = MultipartBody.Builder()
        map.setType(MultipartBody.FORM)
        // Each setting becomes one field named by its key, with the value "true" or "false". An
        // empty list makes build() throw, and flatMap turns that into an error.
        settings.forEach {
            map.addFormDataPart(it.key, it.isEnabled.toString())
        }
        return api.updateSolsaBex(accessToken, map.build())
    }
}
