/*
 * Drives EditProfilePresenter against the local test server with a signed-in user. The view double
 * counts finish and confirmDiscard calls, and the view model is the form the presenter fills. load
 * waits for the form's info state to leave LoadingCenterState. A back press on the freshly loaded
 * form finishes. Edits made through the presenter's userService are then stored, show in
 * AppSettings, and reappear when the form is reloaded. Finally, a changed field makes back ask for
 * confirmation instead of finishing.
 */
package app.editprofile

import app.settings.AppSettings
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer

/** Edit profile against the local API server: the form loads the profile, and a saved edit comes back. */
@RunWith(RobolectricTestRunner::class)
class EditProfilePresenterTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun savedEditIsShownAndAnEditedFormAsksBeforeDiscarding() {
        AppKoin.signIn()
        var confirmed = 0
        var finished = 0
        // Built from the app's resources. The presenter writes the loaded profile into its name,
        // bio and birth date fields.
        val form = EditProfileViewModel(RuntimeEnvironment.getApplication().resources)
        val presenter = AppKoin.get<EditProfilePresenter>(object : EditProfileView {
            override fun finish() { finished++ }
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun confirmDiscard() { confirmed++ }
            override fun showError(message: String) {}
        }, form)
        // The load runs in the background, so the wait is what makes the form's values readable
        // afterwards.
        fun load() {
            presenter.loadUser()
            AppKoin.waitUntil { form.infoState.value != InfoView.InfoState.LoadingCenterState }
        }
        load()
        assertEquals(InfoView.InfoState.HiddenState, form.infoState.value)
        // Unchanged form: back closes at once.
        presenter.handleBack()
        assertEquals(1, finished)

        // Each edit is awaited, so its result is stored before the form is loaded again.
        AppKoin.await(presenter.userService.editName("New Name"))
        AppKoin.await(presenter.userService.editText("hello there"))
        // The birth date goes as the edit screen's picker writes it.
        AppKoin.await(presenter.userService.editBirthDate("2001/04/09"))
        assertEquals("New Name", AppKoin.get<AppSettings>().userName)
        load()
        assertEquals("New Name", form.name.value)
        assertEquals("hello there", form.bio.value)
        assertEquals("2001/04/09", form.birthDate.value)

        form.name.value = "Changed"
        presenter.handleBack()
        // confirmed rises to 1 while finished stays at the 1 from the first back press, so the
        // changed form did not close.
        assertEquals(1, confirmed)
        assertEquals(1, finished)
    }
}
