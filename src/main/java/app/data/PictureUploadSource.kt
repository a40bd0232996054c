package app.data

import app.api.NorlaliaApi
import app.api.result
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import java.io.File

class PictureUploadSource(
    val api: AuthRepository,
    val repository: NorlaliaApi
) : PictureUploader {
    override fun upload(
        id: Int,
        title: String?,
        caption: String?,
        tags: List<String>?,
        allowThread: Boolean?,
        userEventId: Int?,
        image: File?,
        colors: String?
    ): gh.m_2<Any> {
        // UploadMapper takes colors before image, the reverse of upload's parameter order, so keep
        // the arguments in this order.
        val flatMapped = gh.g_2(
            api.observeAuthState(),
            UploadMapper(this, id, title, caption, tags, allowThread, userEventId, colors, image)
        )
        val mapped = gh.j_2(flatMapped, yg.e_2<NorlaliaResponse, Any> { it.data })
        // This source has no scheduler field and uses oh.a_2.b instead.
        return gh.c_2(mapped) { }
            .result()
            .d(oh.a_2.b)
    }
}
