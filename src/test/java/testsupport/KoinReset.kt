package testsupport

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import com.google.firebase.FirebaseApp
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import androidx.compose.runtime.CompositionLocal
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric makes a new Application for every test while Koin's global context stays: stop it
 * after each test so that the next Application can start it again. Robolectric doesn't start the
 * manifest's content providers, so Firebase's init provider and Picasso's are done here, and it doesn't bind the
 * manifest's services: Firebase Sessions' lifecycle service is bound to the real service here
 * (with nothing bound, its client's message send fails on a background thread and Crashlytics'
 * handler ends the JVM). Koin's Compose locals keep their first default (the first test's Koin) for
 * the JVM, so they are pointed at the Koin of the next test again. Compose's main dispatcher
 * also stays: a dispatch or frame a test left scheduled (its message dropped with the looper) kept
 * it from scheduling any again, so Compose in the next tests never recomposed. AppCompat keeps the
 * activities of earlier tests among those a night-mode change recreates: they are let go.
 */
class KoinReset : TestWatcher() {
    override fun starting(description: Description) {
        val app = RuntimeEnvironment.getApplication()
        val sessions = ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService")
        @Suppress("UNCHECKED_CAST")
        val binder = sessionsBinder ?: Robolectric.buildService(Class.forName(sessions.className) as Class<Service>)
            .create().get().onBind(Intent()).also { sessionsBinder = it }
        shadowOf(app).setComponentNameAndServiceForBindService(sessions, binder)
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app)
        }
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) org.robolectric.util.ReflectionHelpers.setField(dispatcher, flag, false)
        org.robolectric.util.ReflectionHelpers.getStaticField<MutableCollection<*>>(androidx.appcompat.app.AppCompatDelegate::class.java, "sActivityDelegates").clear()
    }

    @OptIn(KoinInternalApi::class)
    override fun finished(description: Description) {
        stopKoin()
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val lazy = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        holder.set(LocalKoinApplication, lazy.newInstance({ GlobalContext.get() }))
        holder.set(LocalKoinScope, lazy.newInstance({ GlobalContext.get().scopeRegistry.rootScope }))
    }

    private companion object {
        /** One service for the test JVM: each bound one keeps a handler thread running. */
        var sessionsBinder: IBinder? = null
    }
}
