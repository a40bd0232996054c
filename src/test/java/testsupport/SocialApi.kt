package testsupport

import android.os.Looper
import java.util.concurrent.TimeUnit
import app.api.NorlaliaApi
import app.auth.AuthRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * Signs in as the app's own user through the app's AuthRepository and returns the token. The first
 * sign-in creates the API user and hands the token on through the main looper, so it is idled here.
 */
fun signIn(): String {
    val result = GlobalContext.get().get<AuthRepository>().observeAuthState().test()
    repeat(200) { if (!result.await(25, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle() }
    return result.values().single()
}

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
