package testsupport

import android.content.Context
import android.os.Looper
import apiserver.ApiServer
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.koin.core.context.GlobalContext
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.parameter.parametersOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's own Koin objects against the local API server, as the screens take them. */
object AppKoin {
    inline fun <reified T : Any> get(vararg params: Any?): T = GlobalContext.get().get { parametersOf(*params) }

    /** Starts the local API server and points the app at it. */
    fun server(): ApiServer = ApiServer.start(0).also {
        RuntimeEnvironment.getApplication().getSharedPreferences("norlalia", Context.MODE_PRIVATE)
            .edit().putString("current_end_point", it.baseUrl()).commit()
    }

    /** Runs the main looper until done holds (background work reports there), at most 5 s. */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Signs in through the sign-in stand-in as the app does on start (making the API user) and returns the token. */
    fun signIn(): String = await(get<AuthRepository>().observeAuthState())

    /** The value of a source that may sign in first (sign-in reports on the main looper, so no blockingGet). */
    fun <T : Any> await(single: Single<T>): T {
        var result: Any? = null
        single.subscribe({ result = it }, { result = it })
        waitUntil { result != null }
        (result as? Throwable)?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun await(completable: Completable) = await(completable.toSingleDefault(Unit))
}

/** A test's KoinReset with the local API server around it: AppKoin.server() once KoinReset has started, stopped after the test. */
class AppServer : TestRule {
    lateinit var server: ApiServer

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(KoinReset()).around(object : ExternalResource() {
            override fun before() { server = AppKoin.server() }
            override fun after() = server.stop()
        }).apply(base, description)
}
