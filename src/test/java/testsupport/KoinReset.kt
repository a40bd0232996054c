package testsupport

import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.core.context.stopKoin

/**
 * Robolectric makes a new Application for every test while Koin's global context stays: stop it
 * after each test so that the next Application can start it again.
 */
class KoinReset : TestWatcher() {
    override fun finished(description: Description) {
        stopKoin()
    }
}
