/*
 * Drives the change-e-mail page and the change-password view model against FirebaseAuth, with
 * AppSettings holding the stored address and password. A first account claims one address. A fresh
 * anonymous account then tries that address, a new one and another. Each attempt waits until the
 * page's navigator reports either back or an error. The password part reuses the same error list
 * and back flag, so its error count includes anything left from before.
 */
package changeemail

import app.settings.AppSettings
import changepassword.ChangePasswordListener
import changepassword.ChangePasswordUiState
import changepassword.ChangePasswordViewModel
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.KoinReset
import java.util.UUID

/** Changing the e-mail address and the password through the sign-in stand-in, as their pages do. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailViewModelTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun addressInUseIsRefusedThenAnAddressIsLinkedAndChangedAndThePasswordChanged() {
        val auth = FirebaseAuth.getInstance()
        // Another account already holds this address.
        val taken = "${UUID.randomUUID()}@example.com"
        auth.signOut()
        // Linking an e-mail credential makes this user the owner of taken, so the later attempt
        // with it must fail.
        auth.signInAnonymously().result.user!!.linkWithCredential(EmailAuthProvider.getCredential(taken, "other123")).result
        // An anonymous account with a stored password, as a fresh install has after the first sign-in.
        auth.signOut()
        auth.signInAnonymously().result
        val settings = AppKoin.get<AppSettings>()
        // This stored password is the one the sign-in after the second change must succeed with.
        settings.password = "secret12"
        val errors = mutableListOf<String?>()
        var wentBack = false
        val page = AppKoin.get<ChangeEmailViewModel>(ChangeEmailViewModel2())
        page.navigator = object : ChangeEmailNavigator {
            override fun onBack() { wentBack = true }
            override fun showError(message: String?) { errors += message }
        }
        // Clears both outcomes first, so waitUntil stops on this attempt's result and not on a
        // leftover one.
        fun change(address: String) {
            wentBack = false
            errors.clear()
            page.onMailAddressChanged(address)
            page.onClickChangeEmail()
            AppKoin.waitUntil { wentBack || errors.isNotEmpty() }
        }
        // The taken address is refused: no back, exactly one error, nothing stored and no info
        // shown.
        change(taken)
        assertFalse(wentBack)
        assertEquals(1, errors.size)
        assertEquals("", settings.mailAddress)
        assertFalse(page.viewModel.showInfo.value)

        val first = "${UUID.randomUUID()}@example.com"
        // From the anonymous account the first address is linked, so both settings and the
        // Firebase user carry it.
        change(first)
        assertTrue(wentBack)
        assertEquals(first, settings.mailAddress)
        assertEquals(first, auth.currentUser!!.email)

        // With an address stored, the next change updates it, and the password still signs in.
        val second = "${UUID.randomUUID()}@example.com"
        change(second)
        assertTrue(errors.isEmpty())
        assertEquals(second, settings.mailAddress)
        auth.signOut()
        assertNotNull(auth.signInWithEmailAndPassword(second, "secret12").result.user)

        // A short password is refused and kept; a valid one is stored and then signs in.
        val passwords = AppKoin.get<ChangePasswordViewModel>(ChangePasswordUiState())
        passwords.listener = object : ChangePasswordListener {
            override fun showError(message: String?) { errors += message }
            override fun onSaved() { wentBack = true }
            override fun finish() {}
        }
        wentBack = false
        passwords.onPasswordTextChanged("abc")
        passwords.onClickChangePasswordButton()
        // "abc" is too short. The wait ends on its error, and loading must be false again after
        // the refusal.
        AppKoin.waitUntil { errors.isNotEmpty() }
        assertFalse(passwords.viewModel.loading.value)
        passwords.onPasswordTextChanged("newpass1")
        passwords.onClickChangePasswordButton()
        AppKoin.waitUntil { wentBack }
        // Still one error, the refusal of "abc", because the e-mail changes before it left the
        // list empty.
        assertEquals(1, errors.size)
        assertTrue(wentBack)
        assertEquals("newpass1", settings.password)
        auth.signOut()
        assertNotNull(auth.signInWithEmailAndPassword(second, "newpass1").result.user)
    }
}
