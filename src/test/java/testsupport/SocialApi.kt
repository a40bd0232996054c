package testsupport

import app.api.NorlaliaApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext

/** Posts a 4x4 PNG as a work of the token's user, through the app's API client; returns its id. */
fun postWork(token: String, title: String, vararg tags: String): Int {
    val api = GlobalContext.get().get<NorlaliaApi>()
    val png = java.io.ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
    }.toByteArray()
    val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", title)
        .addFormDataPart("image", "w.png", png.toRequestBody("image/png".toMediaType()))
    tags.forEachIndexed { i, tag -> body.addFormDataPart("tags[$i]", tag) }
    api.uploadWork(body.build(), token).blockingAwait()
    return api.getWorks(token).blockingGet().data.works.first { it.title == title }.id
}
