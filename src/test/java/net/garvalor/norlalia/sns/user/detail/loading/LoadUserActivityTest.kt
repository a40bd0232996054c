/*
 * Checks that LoadUserActivity, launched with a user id, starts UserDetailActivity carrying that
 * user, and that an unknown id ends in an error toast instead. Each case goes through load(),
 * which returns only once the loader is finishing. The test signs in and creates a second user on
 * the AppServer rule's server before loading it.
 */
package net.garvalor.norlalia.sns.user.detail.loading

import app.api.NorlaliaApi
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer

/** A user link: the user is loaded by id and their page opens; an id the server doesn't know shows the error. */
@RunWith(RobolectricTestRunner::class)
class LoadUserActivityTest {
    @get:Rule val appServer = AppServer()

    /**
     * Builds the loader from its own createIntent, runs it to resumed, then waits until it is
     * finishing; both the found and the unknown case read their result only after that.
     */
    private fun load(userId: Int) = Robolectric.buildActivity(LoadUserActivity::class.java,
        LoadUserActivity.createIntent(RuntimeEnvironment.getApplication(), userId)).setup().get().also { AppKoin.waitUntil { it.isFinishing } }

    @Test
    fun loadsTheUserAndOpensTheirPage() {
        AppKoin.signIn()
        // The user is created on the server first, so its id and name are real values the loader
        // can fetch.
        val other = AppKoin.get<NorlaliaApi>().createUser("other").blockingGet().data.user
        val detail = shadowOf(load(other.id)).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the whole loaded user under BUNDLE_KEY_USER; the name is
        // compared to show it is that user.
        assertEquals(other.name, detail.getParcelableExtra<NorlaliaUser>("BUNDLE_KEY_USER")!!.name)

        // 99999 is an id no user created in this test has.
        val missing = load(99999)
        assertTrue(missing.isFinishing)
        // An unknown id starts nothing and finishes with the generic unknown_error text.
        assertNull(shadowOf(missing).nextStartedActivity)
        assertEquals(missing.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
    }
}
