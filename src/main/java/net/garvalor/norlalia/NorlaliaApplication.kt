package net.garvalor.norlalia

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.KoinStarter
import app.settings.AppSettings
import net.garvalor.norlalia.adsmanager.AdmobAppOpenManager
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts Koin with the modules that KoinStarter lists and registers the app-open ad manager.
 */
class NorlaliaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        startDependencyInjection()

        // The manager loads an ad as soon as it is built and shows it when the app comes back to
        // the foreground; it needs the current activity, which only the activity callbacks set.
        val appOpenManager = AdmobAppOpenManager(this, get<AppSettings>())
        registerActivityLifecycleCallbacks(appOpenManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
    }

    /**
     * Rebuilds every single after a debug change (such as the API endpoint), so that the next
     * screens read the new settings.
     */
    fun resetKoinForDebug() {
        stopKoin()
        startDependencyInjection()
    }

    private fun startDependencyInjection() {
        startKoin {
            androidContext(this@NorlaliaApplication)
            KoinStarter(this@NorlaliaApplication)(this)
        }
    }

    companion object {
        /**
         * The application context, set first thing in onCreate.
         */
        @JvmStatic
        lateinit var context: Context
            private set
    }
}
