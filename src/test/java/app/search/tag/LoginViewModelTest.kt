/*
 * Checks that an email login on a fresh install reports a wrong password and then accepts the
 * right one. The test signs in, links an email credential to that Firebase user, then clears the
 * stored user id and signs out, so the login form is the only way back in. LoginViewModel is
 * driven through its text-change and click handlers, and a LoginNavigator records the messages it
 * shows and the move to home. Each attempt waits for a message, so the view model must show one on
 * success as well as on failure.
 */
package app.search.tag

import app.auth.AuthRepository
import app.settings.AppSettings
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer
import java.util.UUID

/** Logging in to a protected account on a fresh install, through the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun wrongPasswordShowsTheErrorAndTheRightOneLogsIn() {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        AppKoin.signIn()
        val me = AppKoin.get<AuthRepository>().getCurrentUser()
        val email = "${UUID.randomUUID()}@example.com"
        // Links this email and password to the signed-in user, so the login below can reach the
        // same account.
        auth.currentUser!!.linkWithCredential(EmailAuthProvider.getCredential(email, "secret12")).result
        // A fresh install: nothing stored and nobody signed in.
        val settings = AppKoin.get<AppSettings>()
        // A user id of 0 is what this test uses for nothing stored.
        settings.userId = 0
        auth.signOut()

        val messages = mutableListOf<String?>()
        var home = false
        val page = AppKoin.get<LoginViewModel>(TagSearchState())
        page.navigator = object : LoginNavigator {
            override fun navigateToHome() { home = true }
            override fun showForgetPassword(email: String) {}
            override fun showMessage(message: String?) { messages += message }
        }
        fun login(password: String) {
            // Cleared so the wait below only sees messages from this attempt.
            messages.clear()
            page.onMailAddressTextChanged(email)
            page.onPasswordTextChanged(password)
            page.onClickLogin()
            AppKoin.waitUntil { messages.isNotEmpty() }
        }
        login("wrong123")
        assertEquals(1, messages.size)
        assertFalse(home)
        // Submitting has ended after the failure, so the login button can be used again.
        assertFalse(page.viewModel.isSubmitting.value)

        login("secret12")
        assertTrue(home)
        // The account's user and credentials are kept, so the next start signs in to it again.
        assertEquals(me.id, settings.userId)
        // The address and the password are stored exactly as typed.
        assertEquals(email, settings.mailAddress)
        assertEquals("secret12", settings.password)
    }
}
