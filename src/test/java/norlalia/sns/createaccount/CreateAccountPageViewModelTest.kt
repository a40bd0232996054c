/*
 * Drives CreateAccountPageViewModel, built by Koin with a new CreateAccountFormViewModel, through
 * a listener that records messages and finish calls. The first test signs out of FirebaseAuth,
 * signs in again and saves twice through a local helper. An empty address must give the
 * unknown-error message with no finish, loading off and no stored address. A random address must
 * give the success message, finish, and the address in AppSettings and on the Firebase current
 * user. The second test disposes a CreateAccountDisposable once before attaching the listener and
 * checks that a save still reaches finish.
 */
package norlalia.sns.createaccount

import app.settings.AppSettings
import com.google.firebase.auth.FirebaseAuth
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer
import java.util.UUID

/** Protecting the anonymous account with an e-mail and password, through the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountPageViewModelTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun emptyAddressShowsTheErrorThenAProtectedAccountKeepsTheAddress() {
        // Signing out first means the signIn that follows starts from no current Firebase user.
        FirebaseAuth.getInstance().signOut()
        AppKoin.signIn()
        val messages = mutableListOf<String>()
        var finished = false
        val page = AppKoin.get<CreateAccountPageViewModel>(CreateAccountFormViewModel())
        // The listener is attached before any input, so no message from the saves is missed.
        page.listener = object : CreateAccountListener {
            override fun finish() { finished = true }
            override fun showMessage(message: String) { messages += message }
        }
        val settings = AppKoin.get<AppSettings>()
        // Clearing first keeps the previous call's message out, and waiting for any message makes
        // the save's outcome available before the assertions.
        fun save(email: String) {
            messages.clear()
            page.onMailAddressTextChanged(email)
            page.onPasswordTextChanged("secret12")
            page.onClickSave()
            AppKoin.waitUntil { messages.isNotEmpty() }
        }
        save("")
        // The comparison is against the string resource's text, so the exact message must match.
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.unknown_error)), messages)
        assertFalse(finished)
        // Loading must be back to false after the failure, not left on.
        assertFalse(page.viewModel.isLoading.value)
        // An empty stored address shows that nothing was kept from the failed save.
        assertEquals("", settings.mailAddress)

        // A random address gives each run an address not used before.
        val email = "${UUID.randomUUID()}@example.com"
        save(email)
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.protect_account_successful)), messages)
        assertTrue(finished)
        // The address is checked both in local settings and on the Firebase user, so the save must
        // reach both.
        assertEquals(email, settings.mailAddress)
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun aSaveAfterThePageLeftAndCameBackStillEnds() {
        FirebaseAuth.getInstance().signOut()
        AppKoin.signIn()
        var finished = false
        val page = AppKoin.get<CreateAccountPageViewModel>(CreateAccountFormViewModel())
        // The page left the composition once (e.g. a rotation) and shows again with the same view model.
        CreateAccountDisposable(page).dispose()
        page.listener = object : CreateAccountListener {
            override fun finish() { finished = true }
            override fun showMessage(message: String) {}
        }
        page.onMailAddressTextChanged("${UUID.randomUUID()}@example.com")
        page.onPasswordTextChanged("secret12")
        page.onClickSave()
        // Only finish is awaited, because the listener here drops messages.
        AppKoin.waitUntil { finished }
        assertTrue(finished)
    }
}
