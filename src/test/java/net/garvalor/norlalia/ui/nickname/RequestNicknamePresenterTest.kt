/*
 * Exercises RequestNicknamePresenter through a fake view that records messages and finish calls. A
 * 33-character name is counted by the view model and refused with exactly one message and no
 * finish. A short name is then submitted, and the test waits for finish. The saved name is checked
 * in local settings and on the server's user record.
 */
package net.garvalor.norlalia.ui.nickname

import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.service.SettingServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer

/** The nickname request: too long a name is refused on the spot, a valid one is saved on the server and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class RequestNicknamePresenterTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun longNameRefusedValidNameSaved() {
        val me = AppKoin.signIn()
        val messages = mutableListOf<String>()
        var finished = false
        // The fake view only records what the presenter tells it, so the assertions read messages
        // and finished.
        val view = object : RequestNicknameViewInput {
            override fun finish() { finished = true }
            override fun showLogin() = Unit
            override fun showMessage(message: String) { messages += message }
        }
        // The view model is created here and handed to the presenter, so the test can read its
        // counters directly.
        val viewModel = RequestNicknameViewModel()
        val presenter = AppKoin.get<RequestNicknamePresenter>(view, viewModel)
        // attach() comes before any input, so the presenter is set up when the text callbacks
        // arrive.
        presenter.attach()

        presenter.onNicknameTextChanged("x".repeat(33))
        // The count is the raw length of the text: 33 repetitions of x give 33.
        assertEquals(33, viewModel.nicknameTextCount.value)
        presenter.onClickBegin()
        // Exactly one message shows that the refusal happened locally and was reported once.
        assertEquals(1, messages.size)
        assertTrue(!finished)

        presenter.onNicknameTextChanged("pixel fan")
        presenter.onClickBegin()
        // The save completes asynchronously, so finish is polled before the stored values are
        // read.
        AppKoin.waitUntil { finished }
        assertTrue(finished)
        // A new SettingServiceImpl on the same application reads back the stored values, so the
        // check does not depend on any in-memory instance.
        val settings = SettingServiceImpl(RuntimeEnvironment.getApplication())
        assertEquals("pixel fan", settings.userName)
        // The name is read back from the server by the stored user id, which shows the save
        // reached the server.
        assertEquals("pixel fan", AppKoin.get<NorlaliaApi>().getUser(me, settings.userId).blockingGet().data.user.name)
    }
}
