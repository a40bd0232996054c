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

/** The source that the user's page hands the dialog that show opens on it (its block or mute menu item). */
fun userPageDialogSource(
    user: net.garvalor.norlalia.common.model.api.user.NorlaliaUser,
    show: net.garvalor.norlalia.sns.user.detail.UserDetailActivity.() -> Unit,
): analytics.NorlaliaSource {
    val intent = net.garvalor.norlalia.sns.user.detail.UserDetailActivity.IntentFactory
        .createIntent(org.robolectric.RuntimeEnvironment.getApplication(), user, analytics.NorlaliaSource(null, 15))
    val controller = org.robolectric.Robolectric.buildActivity(net.garvalor.norlalia.sns.user.detail.UserDetailActivity::class.java, intent).setup()
    val page = controller.get()
    page.show()
    page.supportFragmentManager.executePendingTransactions()
    val source: analytics.NorlaliaSource = page.supportFragmentManager.findFragmentByTag("NoteMenuDialogFragment")!!.requireArguments().getParcelable("BUNDLE_KEY_SOURCE")!!
    // The page and its dialog go away, so their animations don't keep the main looper busy.
    controller.pause().stop().destroy()
    return source
}
