/*
 * Exercises the password-reset screen by driving its Compose semantics tree directly. Each test
 * first signs in and links a fresh address to the account, then builds the activity and uses send
 * to fill the form and press the button. Results are read from three places: the latest toast,
 * whether the activity is finishing, and the list of sent reset mails kept on the FirebaseAuth
 * instance. The root lookup is a lambda throughout, so every poll reads the tree as it is at that
 * moment.
 */
package net.garvalor.norlalia.sns.me.norladex

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.composeRoot
import testsupport.find

/** The password-reset mail: sent through the sign-in stand-in for a protected address (the loading view covers the form meanwhile), also after a rotation; an unknown one shows the error and stays. */
@RunWith(RobolectricTestRunner::class)
class NorlaDexActivityTest {
    /**
     * As a JUnit rule, appServer is applied around each test method on its own.
     */
    @get:Rule val appServer = AppServer()

    @Test
    fun resetMailGoesToAProtectedAddressOnly() {
        val email = signInWithProtectedAddress()
        val activity = Robolectric.buildActivity(NorlaDexActivity::class.java).setup().get()
        // A random UUID gives an address linked to no account, so this first send is expected to
        // fail.
        send(activity, "nobody-${UUID.randomUUID()}@example.com")
        // The reply arrives later, and the latest toast stays null until then.
        AppKoin.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast text is a CharSequence, so it is turned into a String before the substring
        // check against the error message.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("no user record"))
        // After the failure the screen stays open, so the same activity is reused for the second
        // send.
        assertFalse(activity.isFinishing)

        send(activity, email)
        AppKoin.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // last() throws NoSuchElementException on an empty list, so a mail that was never sent
        // shows up as an error rather than as a failed assertion.
        assertEquals(email, FirebaseAuth.getInstance().sentPasswordResetMails.last())
    }

    @Test
    fun resetMailIsSentAfterTheScreenIsMadeAgain() {
        val email = signInWithProtectedAddress()
        val controller = Robolectric.buildActivity(NorlaDexActivity::class.java).setup()
        // The lambda calls controller.get() on each use, so after recreate() it reads the new
        // activity's window rather than the old one.
        val root = { composeRoot(controller.get().window.decorView)!!.semanticsOwner.rootSemanticsNode }
        // The recreation waits for a node with a SetText action, meaning the form has been
        // composed.
        AppKoin.waitUntil { find(root()) { SemanticsActions.SetText in it.config } != null }
        // A rotation, once the screen is shown, makes it again around the same view models.
        val activity = controller.recreate().get()
        send(activity, email)
        AppKoin.waitUntil { activity.isFinishing }
        // Here lastOrNull turns an empty list into a plain assertion failure against null.
        assertEquals(email, FirebaseAuth.getInstance().sentPasswordResetMails.lastOrNull())
    }

    @Test
    fun theLoadingViewCoversTheFormWhileTheMailIsSent() {
        val email = signInWithProtectedAddress()
        val activity = Robolectric.buildActivity(NorlaDexActivity::class.java).setup().get()
        send(activity, email)
        // findViewById returns null until the loading image view is in the window, so this waits
        // for it to appear.
        AppKoin.waitUntil { activity.window.decorView.findViewById<View>(R.id.loading_image_view) != null }
        assertNotNull(activity.window.decorView.findViewById<View>(R.id.loading_image_view))
    }

    /** Signs in and links a new mail address with a password, which it returns. */
    private fun signInWithProtectedAddress(): String {
        AppKoin.signIn()
        // A random UUID keeps each test's address unique.
        val email = "${UUID.randomUUID()}@example.com"
        // Links an email credential with a password to the signed-in user, which gives the address
        // an account to reset.
        FirebaseAuth.getInstance().currentUser!!.linkWithCredential(EmailAuthProvider.getCredential(email, "secret12"))
        return email
    }

    /** Types the address into the form and presses send. */
    private fun send(activity: NorlaDexActivity, address: String) {
        // The lambda is re-evaluated on each call, so every find below walks the current semantics
        // tree.
        val root = { composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode }
        AppKoin.waitUntil { find(root()) { SemanticsActions.SetText in it.config } != null }
        // The first node carrying SetText is taken as the address field, and its action is invoked
        // with the address.
        find(root()) { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(address))
        // Waits until some node's EditableText equals the address, so the click below acts on the
        // typed value. A node without EditableText counts as empty text through getOrElse.
        AppKoin.waitUntil { find(root()) { it.config.getOrElse(SemanticsProperties.EditableText) { AnnotatedString("") }.text == address } != null }
        // The button is the clickable node whose Text list includes the send_reset_password_mail
        // string. Nodes without Text fall back to an empty list and never match.
        find(root()) { n -> SemanticsActions.OnClick in n.config && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }
            .any { it.text == activity.getString(R.string.send_reset_password_mail) } }!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
