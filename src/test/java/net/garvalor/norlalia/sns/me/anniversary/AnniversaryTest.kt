/*
 * Posts a work, sets the stored sign-up time to exactly 365 days before now and opens the
 * anniversary activity. The test reads its AnniversaryPresenter from the ViewModelStore once the
 * works arrive. A second activity opened with a sign-up time 300 days back must finish on its own.
 */
package net.garvalor.norlalia.sns.me.anniversary

import anniversary.AnniversaryPresenter
import app.settings.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/** The anniversary screen: a year after sign-up it shows the user's works of that year; on another day it closes. */
@RunWith(RobolectricTestRunner::class)
class AnniversaryTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun firstAnniversaryShowsTheYearsWorksAndOtherDaysClose() {
        val me = AppKoin.signIn()
        postWork(me, "a year of pixels")
        val settings = AppKoin.get<AppSettings>()
        // Seconds since the epoch, matching how userCreatedAt is set below: 365 * 86400 =
        // 31,536,000 seconds is 365 whole days.
        val now = (System.currentTimeMillis() / 1000).toInt()
        settings.userCreatedAt = now - 365 * 86400
        val activity = Robolectric.buildActivity(AnniversaryActivity::class.java).setup().get()
        val presenter = { activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<AnniversaryPresenter>().firstOrNull() }
        AppKoin.waitUntil { presenter()?.works?.isNotEmpty() == true }
        assertEquals(listOf("a year of pixels"), presenter()!!.works.map { it.title })
        assertEquals(1, presenter()!!.anniversary.yearCount)
        assertTrue(!activity.isFinishing)

        settings.userCreatedAt = now - 300 * 86400
        val early = Robolectric.buildActivity(AnniversaryActivity::class.java).setup().get()
        AppKoin.waitUntil { early.isFinishing }
        assertTrue(early.isFinishing)
    }
}
