package mypage

import app.api.NorlaliaApi
import app.settings.AppSettings
import app.userdetail.UserDetailViewModel
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer

/** My page against the local API server: my profile, my counts and the share text. */
@RunWith(RobolectricTestRunner::class)
class MyPagePresenterTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun profileShowsMyNameAndWorkCount() {
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.editName(token, "Pixel Fan").blockingAwait()
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray()
        api.uploadWork(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", "my work")
            .addFormDataPart("image", "w.png", png.toRequestBody("image/png".toMediaType())).build(), token).blockingAwait()

        val counts = mutableListOf<UserTabCountInfo>()
        val shared = mutableListOf<String>()
        val viewModel = UserDetailViewModel()
        val presenter = AppKoin.get<MyPagePresenter>(object : MyPageView {
            override fun showTitle(title: String) { shared += title }
            override fun showTabCounts(userTabCountInfo: UserTabCountInfo) { counts += userTabCountInfo }
        }, viewModel)
        presenter.loadProfile()
        AppKoin.waitUntil { counts.isNotEmpty() }
        assertEquals(1, counts.single().postedWorkCount)
        assertEquals("Pixel Fan", viewModel.userName.value)
        assertFalse(viewModel.loading.value!!)
        // The loaded user is kept as the signed-in user, so the share text carries the new name.
        assertEquals("Pixel Fan", AppKoin.get<AppSettings>().userName)
        presenter.shareProfile()
        assertTrue(shared.single().startsWith("Pixel Fan #norlalia "))
    }
}
