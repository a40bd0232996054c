/*
 * Drives the followed-tags screen against the test server run by the AppServer rule. The first
 * test follows a tag over the API, copies the server's followed tags into the shared application
 * config, opens FollowingTagsActivity and taps the follow button on the dog row. It then checks
 * that the adapter list and the server config have both lost that tag and kept the rest in order.
 * The second test turns on the remove-ads setting and puts one tag in the config before the
 * activity starts, so the list must hold that tag and no LargeAdsViewModel row. Both tests read
 * shared objects through Koin's GlobalContext, which needs a started Koin.
 */
package net.garvalor.norlalia.ui.me.followingtags

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.databinding.ViewHolderTagBinding
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer

/** The followed tags are listed from the application config; unfollowing one removes it on the server and from the list. */
@RunWith(RobolectricTestRunner::class)
class FollowingTagsActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun aTagIsUnfollowed() {
        // The returned value is passed as the first argument of every API call below.
        val me = AppKoin.signIn()
        val api = GlobalContext.get().get<NorlaliaApi>()
        // blockingGet waits for the follow to complete, so the config fetched next already
        // includes dog.
        api.postFollowTag(me, "dog").blockingGet()
        // The application config the app keeps from its start.
        val shared = GlobalContext.get().get<SharedApplicationModel>()
        // This is copied in before the activity is built, so the screen starts from the server's
        // tags, including dog. Each tag is rebuilt as a NorlaliaFollowingTag holding only its
        // name.
        shared.applicationConfig.followingTags = api.getApplicationConfig(me).blockingGet().data.applicationConfig.followingTags.map { NorlaliaFollowingTag(it.name) }

        // setup() runs the activity through create, start and resume, so the list and its adapter
        // exist once it returns.
        val activity = Robolectric.buildActivity(FollowingTagsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as FollowingTagsAdapter
        // Rows appear asynchronously, and the binding search below needs attached child views to
        // look through.
        AppKoin.waitUntil { list.childCount > 0 }
        val tags = shared.applicationConfig.followingTags.map { it.name }
        // Only TagItemViewModel entries are compared, so other row types in currentList do not
        // affect the order check.
        assertEquals(tags, adapter.currentList.filterIsInstance<TagItemViewModel>().map { it.tagName })

        (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ViewHolderTagBinding }
            .first { it.viewModel?.tagName == "dog" }.followButtonTextView.performClick()
        // The removal reaches the adapter asynchronously, so the test waits on currentList itself
        // before comparing.
        AppKoin.waitUntil { adapter.currentList.none { it is TagItemViewModel && it.tagName == "dog" } }

        // Subtracting an element removes its first occurrence and keeps the order of the rest. For
        // example, [cat, dog, fox] minus dog gives [cat, fox].
        assertEquals(tags - "dog", adapter.currentList.filterIsInstance<TagItemViewModel>().map { it.tagName })
        // The config is fetched again so the check covers the server's state and not only the
        // adapter's.
        assertEquals(tags - "dog", api.getApplicationConfig(me).blockingGet().data.applicationConfig.followingTags.map { it.name })
    }

    // A user who removed ads gets no ad row under the followed tags.
    @Test
    fun noAdRowWhenAdsAreRemoved() {
        // This is set before setup(), so the setting is already in place when the screen builds
        // its list.
        AppKoin.get<SettingService>().removeAds = true
        // No sign-in or server call is needed here, because the shared model is given a single tag
        // directly.
        GlobalContext.get().get<SharedApplicationModel>().applicationConfig.followingTags = listOf(NorlaliaFollowingTag("dog"))

        val activity = Robolectric.buildActivity(FollowingTagsActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as FollowingTagsAdapter
        // A non-empty list means the screen has built its rows, so the absence of an ad row can
        // then be checked.
        AppKoin.waitUntil { adapter.currentList.isNotEmpty() }
        assertEquals(listOf("dog"), adapter.currentList.filterIsInstance<TagItemViewModel>().map { it.tagName })
        // none holds only if no entry of any position is a LargeAdsViewModel.
        assertTrue(adapter.currentList.none { it is LargeAdsViewModel })
    }
}
