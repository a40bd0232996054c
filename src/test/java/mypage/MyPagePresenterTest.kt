/*
 * Exercises MyPagePresenter with a recording MyPageView and a UserDetailViewModel, after renaming
 * the user and uploading one work through the API. The presenter part collects tab counts and
 * share titles into lists. The loaded profile must update both the view model and the stored user
 * name that shareProfile uses. The layout part opens RootActivity on the My page tab. It finds
 * header views by binding and compares the on-screen bounds from the shown helper.
 */
package mypage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import app.api.NorlaliaApi
import app.databinding2.ProfileBinding2
import app.settings.AppSettings
import app.userdetail.UserDetailViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo
import net.garvalor.norlalia.common.model.application.MyNavigationItem
import net.garvalor.norlalia.ui.root.RootActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.shown

/** My page against the local API server: my profile, my counts and the share text, and its header as the My page tab shows it. */
@RunWith(RobolectricTestRunner::class)
class MyPagePresenterTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun profileShowsMyNameAndWorkCount() {
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.editName(token, "Pixel Fan").blockingAwait()
        // A blank 4 by 4 ARGB image, PNG-encoded in memory, which is enough for the upload's image
        // part.
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray()
        // blockingAwait finishes the upload before the profile loads, so the posted count is 1.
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
        // single() also fails if showTabCounts was called more than once.
        assertEquals(1, counts.single().postedWorkCount)
        assertEquals("Pixel Fan", viewModel.userName.value)
        assertFalse(viewModel.loading.value!!)
        // The loaded user is kept as the signed-in user, so the share text carries the new name.
        assertEquals("Pixel Fan", AppKoin.get<AppSettings>().userName)
        presenter.shareProfile()
        // Only the start is fixed: the name, then the hashtag and a space. Whatever follows is not
        // checked.
        assertTrue(shared.single().startsWith("Pixel Fan #norlalia "))

        // On the My page tab the header shows whole above the tabs: my name, my counts, the edit and request buttons (each with
        // room for its word), share and the settings gear; the pager takes the rest.
        val root = Robolectric.buildActivity(RootActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java)
            .putExtra("BUNDLE_MY_NAVIGATION_ITEM", MyNavigationItem.MYPAGE)).setup().get()
        val page = root.findViewById<View>(R.id.fragment_container)!!
        // Waits for the name text, which appears once the tab's profile has loaded.
        AppKoin.waitUntil { page.findViewById<TextView>(R.id.user_name_text)?.text.toString() == "Pixel Fan" }
        // The header's first child holds the ProfileBinding2 binding.
        val header = DataBindingUtil.getBinding<ProfileBinding2>(page.findViewById<ViewGroup>(R.id.profile_header_view)!!.getChildAt(0))!!
        val tabs = page.findViewById<View>(R.id.tab_layout)!!.shown()
        for (view in listOf(header.subtitleText, header.followingUsersInfoContainer, header.followerContainerView, header.editProfileButtonView,
                header.actionButton, header.shareImageView, header.settingImageView)) {
            assertTrue("$view above $tabs", view.shown().bottom <= tabs.top)
        }
        for (word in listOf(header.editProfileButtonView, header.actionButton).map { it.allViews.filterIsInstance<TextView>().single() }) {
            // Each button's word must be non-empty, fit on one line and be no wider than its
            // TextView.
            assertTrue("'${word.text}'", word.text.isNotEmpty() && word.layout.lineCount == 1 && word.layout.getLineWidth(0) <= word.width)
        }
        // whole = false accepts a pager that is only partly shown. It must start at the tabs'
        // bottom and end at the page's bottom.
        val pager = page.findViewById<View>(R.id.view_pager)!!.shown(whole = false)
        assertEquals(tabs.bottom, pager.top)
        assertEquals(page.shown().bottom, pager.bottom)
    }
}
