package testsupport

import com.google.firebase.FirebaseApp
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric makes a new Application for every test while Koin's global context stays: stop it
 * after each test so that the next Application can start it again. Robolectric doesn't start the
 * manifest's content providers, so Firebase's init provider is done here.
 */
class KoinReset : TestWatcher() {
    override fun starting(description: Description) {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        }
    }

    override fun finished(description: Description) {
        stopKoin()
    }
}
