/*
 * Seeds the test server with a signed-in user who likes one of two works by another author, then
 * opens the liked-works activity for that user's id. The test reaches the fragment's presenter and
 * list state through its ViewModelStore instead of the views. It waits for the presenter to load,
 * then keeps drawing the window until the one card's picture has a drawable and a non-zero height.
 * Both waits poll AppKoin.waitUntil, because the loads finish later than the activity setup.
 */
package net.garvalor.norlalia.likedWorks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import app.api.NorlaliaApi
import app.works.WorksFragment
import app.works.WorksPresenter
import app.works.WorksViewModel
import net.garvalor.norlalia.viewcommon.view.DotImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/** The Dagger generation's liked-works screen lists the works the signed-in user liked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LikedWorksActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun likedWorksOfTheUserAreListed() {
        val app = RuntimeEnvironment.getApplication()
        val token = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        api.likeWork(token, postWork("author", "liked")).blockingGet()
        // Posted but not liked, so it must be missing from the list. This separates liked works
        // from all of the author's works.
        postWork("author", "not liked")
        val intent = LikedWorksActivity.createIntent(app, appServer.server.userIdOf(token))
        val activity = Robolectric.buildActivity(LikedWorksActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WorksFragment>().single()
        // Searches every ViewModel in the fragment's store for a WorksPresenter. Until one exists
        // and has loaded, this gives an empty list.
        val titles = {
            fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<WorksPresenter>()
                .firstOrNull()?.works?.map { it.title }.orEmpty()
        }
        AppKoin.waitUntil { titles().isNotEmpty() }
        assertEquals(listOf("liked"), titles())
        // The list's state stays in the store beside its presenter (one key for both let each replace the other).
        val shown = fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<WorksViewModel>().single()
        assertEquals(1, shown.items.size)
        // Its card shows the picture: the card takes its height from it, which the loader sizes once the window is drawn.
        val window = activity.window.decorView
        fun pictures(view: View): List<DotImageView> =
            if (view is DotImageView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pictures(g.getChildAt(it)) } }.orEmpty()
        // Each pass draws the whole window into a throwaway bitmap and then advances the main
        // looper 100 ms. This lets posted image loading and relayout run before the picture is
        // checked again.
        AppKoin.waitUntil {
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(100))
            pictures(window).any { it.drawable != null && it.height > 0 }
        }
        assertTrue(pictures(window).single().let { it.drawable != null && it.height > 0 })
    }
}
