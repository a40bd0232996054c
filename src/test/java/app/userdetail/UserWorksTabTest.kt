package app.userdetail

import analytics.NorlaliaSource
import app.api.NorlaliaApi
import app.works.WorksFragment
import app.works.WorksPresenter
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import app.databinding2.ProfileBinding2
import app.userevent.list.UserEventListFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.sns.request.send.RequestBoxSendActivity
import app.userdetail.UserTabsAdapter
import palette2.PaletteListFragment
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.shown
import testsupport.composeRoot
import testsupport.find
import testsupport.postWork

/** A user's page shows its header whole above the tabs and opens on the works that user posted, not the ones they liked; its palettes and events tabs hold those lists, and its request button opens the request form. */
@RunWith(RobolectricTestRunner::class)
class UserWorksTabTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun worksTabListsPostedWorks() {
        AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        val author = api.createUser("author").blockingGet().data.user
        api.editName("author", "Ann").blockingAwait()
        api.createUser("other").blockingGet()
        postWork("author", "posted")
        api.likeWork("author", postWork("other", "liked")).blockingGet()
        val intent = UserDetailActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), author, NorlaliaSource(null, 15))
        val activity = Robolectric.buildActivity(UserDetailActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WorksFragment>().first()
        val titles = {
            fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<WorksPresenter>()
                .firstOrNull()?.works?.map { it.title }.orEmpty()
        }
        AppKoin.waitUntil { titles().isNotEmpty() }
        assertEquals(listOf("posted"), titles())

        // The header shows whole between the bar and the tabs: the name, the counts, the follow and request buttons (each with room
        // for its word), share and the other menu; the pager takes the rest.
        val header = DataBindingUtil.getBinding<ProfileBinding2>(activity.binding.profileHeaderView.getChildAt(0))!!
        val tabs = activity.binding.tabLayout.shown()
        AppKoin.waitUntil { header.subtitleText.text.toString() == "Ann" }
        for (view in listOf(header.subtitleText, header.followingUsersInfoContainer, header.followerContainerView, header.followButton,
                header.actionButton, header.shareImageView, header.otherImageView)) {
            val at = view.shown()
            assertTrue("$view under the bar, above $tabs", at.top >= activity.binding.toolbar.shown().bottom && at.bottom <= tabs.top)
        }
        val follow = find(composeRoot(header.followButton)!!.semanticsOwner.unmergedRootSemanticsNode) { SemanticsProperties.Text in it.config }!!
        val followWord = mutableListOf<TextLayoutResult>().also { follow.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        val requestWord = header.actionButton.allViews.filterIsInstance<TextView>().single()
        assertTrue(followWord.lineCount == 1 && requestWord.layout.lineCount == 1 && requestWord.layout.getLineWidth(0) <= requestWord.width)
        val pager = activity.binding.viewPager.shown(whole = false)
        assertEquals(tabs.bottom, pager.top)
        assertEquals((activity.binding.viewPager.parent as View).shown().bottom, pager.bottom)

        // The tabs titled posted palettes and events hold those lists.
        val pages = activity.binding.viewPager.adapter as UserTabsAdapter
        assertTrue(pages.getItem(1) is PaletteListFragment && pages.getItem(2) is UserEventListFragment)
        // The request button opens the request form for this user.
        activity.findViewById<View>(R.id.send_request_button_view)!!.performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(RequestBoxSendActivity::class.java.name, request.component!!.className)
        assertEquals(author.id, request.getParcelableExtra<NorlaliaUser>("EXTRA_KEY_USER")!!.id)
    }
}
