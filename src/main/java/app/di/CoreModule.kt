// Registrations: one per block; see build/excluded-sources.txt
package app.di

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import app.draw.controller.AppModules
import account.Clock
import account.DateDiffCalculator
import app.api.NorlaliaApi
import app.auth.AuthManager
import app.auth.AuthRepository
import app.colorconvert.ColorConverter
import app.data2.ContextMarker
import app.settings.AppSettings
import app.settings.BitmapFileSaver
import app.settings.ResourceProvider
import app.settings.UriToFileResolver
import app.thumbnail.NetworkService
import app.translate.TranslationCache
import app.translate.Translator
import logging.Logger
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import drawsettings.DrawSettingsRepository

/**
 * Application-wide services: API client, settings, schedulers, sign-in, logging and analytics.
 */
object CoreModule {
    /**
     * Every registration here is single, so Koin runs each definition at most once per container
     * and hands every caller the same instance.
     */
    val module = module {
        includes(appModule)
        includes(AppModules)
        // Many repository and loader definitions ask for the Scheduler named "io", so renaming or
        // removing this binding breaks their resolution; Schedulers.io() is RxJava's shared pool
        // for blocking work.
        single<Scheduler>(named("io")) { Schedulers.io() }
        single<NorlaliaApi>(definition = ApiClientDefinition)
        single<AppSettings>(definition = SinglePreferenceAppSettingsDef)
        single<Logger>(definition = SingleLoggerDef)
        // Both Scheduler bindings have the same type, so every lookup must pass "io" or "main"; an
        // unqualified Scheduler request matches neither.
        single<Scheduler>(named("main"), definition = FactoryMainSchedulerDef)
        single<ResourceProvider>(definition = SingleAndroidResourcesDef)
        // binds adds Network as a second type for this same instance, so asking for Network
        // returns this NetworkService object.
        single<NetworkService>(definition = SingleNetworkMonitorDef) binds arrayOf(net.garvalor.norlalia.network.Network::class)
        single<AuthManager>(definition = AuthManagerDefinition)
        single<AuthRepository>(definition = AuthRepositoryDefinition)
        single<SharedApplicationModel>(definition = SharedApplicationModelDefinition)
        // DeviceClockDefinition builds a new DeviceClock on each call, but as a single it runs
        // once, so all users share one clock.
        single<Clock>(definition = DeviceClockDefinition)
        single<DateDiffCalculator>(definition = CalendarDateDiffDefinition)
        single<TranslationCache>(definition = SingleTranslationCacheDef)
        single<Translator>(definition = SingleCachedTranslatorDef)
        single<ContextMarker>(definition = ContextDefinition)
        single<UriToFileResolver>(definition = ContentUriFileResolverDefinition)
        single<BitmapFileSaver>(definition = MediaStoreBitmapSaverDefinition)
        single<ColorConverter>(definition = ClusterColorConverterDefinition)
        // androidContext() throws unless Koin was started with an Android context.
        single { DrawSettingsRepository(androidContext()) }
    }
}
