/*
 * Loads the daily theme through MireViaPresenter against a test server started by AppKoin.server,
 * waiting each time for the view state to leave Loading. The first load must show the title with a
 * hash prefix and a banner served by that server. After maintenance is switched on, a second load
 * must end in LoadError. The finally block stops the server even when an assertion fails.
 */
package app.mirevia

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.KoinReset

/** The Gallery tab's daily theme card (MireViaPresenter.loadNeta, GET /neta), and its error state. */
@RunWith(RobolectricTestRunner::class)
class DailyThemeTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun netaShowsTodaysThemeAndEventBannerOrAnError() {
        val server = AppKoin.server()
        try {
            val state = MireViaViewState()
            val presenter = AppKoin.get<MireViaPresenter>(null, state)
            presenter.loadNeta()
            AppKoin.waitUntil { state.contentState.value != MireViaState.Loading }
            // The server's newest theme is "Cat" and one official event is running.
            assertEquals("# Cat", state.title.value)
            val banner = state.contentState.value as MireViaState.Holding
            // The banner URL points at the test server, so the server's base URL is its prefix.
            assertTrue(banner.bannerImageUrl.startsWith(server.baseUrl()))

            server.setMaintenance(true)
            // The state is reset to Loading by hand so the wait below watches the second load
            // instead of returning at once on the first result.
            state.contentState.value = MireViaState.Loading
            presenter.loadNeta()
            AppKoin.waitUntil { state.contentState.value != MireViaState.Loading }
            assertTrue(state.contentState.value is MireViaState.LoadError)
        } finally {
            server.stop()
        }
    }
}
