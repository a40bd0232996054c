/*
 * Registers the app's services in a Koin module, where each definition hands its Scope and
 * ParametersHolder to a private lambda declared further down that builds the instance. Those
 * lambdas fill constructor arguments with scope.get(), and Koin infers each requested type from
 * the parameter position. single caches one instance on first request, factory builds a new one
 * per request, and viewModel follows the ViewModel lifecycle. Several builders ask for a Scheduler
 * qualified "io" or "main", or a DrawUpdateListener named by a DrawType value. A missing matching
 * definition fails at resolution time, not when the module is created.
 */
package app.di

import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.IDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler
import app.mirevia.MireViaPresenter
import app.drawing.DrawUpdateListener
import app.data2.AnimationCopyFactoryImpl
import app.data2.NoOpListener
import analytics.AnalyticsTracker
import analytics.FirebaseTracker
import premium.PremiumViewModel
import app.canvases.CanvasesPresenter
import app.api.NetworkHeaderInterceptor
import app.workthread.WorkThreadsLoaderImpl
import app.data.WorkPoster
import app.userevents.ApiUserEventReporter
import app.userevents.ApiUserEventTagEditor
import pagination.UserPageSourceImpl
import okhttp3.OkHttpClient
import app.data.PictureCreator
import account.ApplicationConfigSource
import account.ApplicationConfigSourceImpl
import account.ProfileRepository
import app.data2.AnimationCopyFactory
import app.settings.UploadCallback
import app.userevents.UserEventReporter
import app.userevents.UserEventTagEditor
import app.workthread.WorkThreadsLoader
import pagination.UserPageSource
import account.ProfileRepositoryImpl

/**
 * Koin Module with app services
 */

val appModule = org.koin.dsl.module {
    // The private builder vals are declared below this module, but they are only read inside these
    // definition lambdas. Koin runs those lambdas at resolution, after every top-level val in the
    // file is initialized. Calling a builder directly in the module block would read it before it
    // is set.
    single<AnalyticsTracker> { FirebaseTrackerDef.invoke(this, it) }

    single<ProfileRepository> { ProfileRepositoryDef.invoke(this, it) }
    single<UploadCallback> { NoOpListenerDef.invoke(this, it) }

    // There is no explicit type here, so the client is bound as OkHttpClient, and any dependency
    // of type OkHttpClient shares this one instance.
    single { OkHttpClientDef.invoke(this, it) }

    single<UserPageSource> { UserPageSourceDef.invoke(this, it) }
    // Consumers ask for PictureCreator but get the WorkPoster singleton. It is never registered
    // under its own class, so requesting WorkPoster directly does not match this definition.
    single<PictureCreator> { WorkPosterDef.invoke(this, it) }
    single<UserEventReporter> { UserEventReporterDef.invoke(this, it) }
    single<UserEventTagEditor> { UserEventTagEditorDef.invoke(this, it) }
    single<WorkThreadsLoader> { WorkThreadsLoaderDef.invoke(this, it) }
    single<ApplicationConfigSource> { ApplicationConfigSourceDef.invoke(this, it) }

    single<AnimationCopyFactory> { AnimationCopyFactoryDef.invoke(this, it) }
    // Each DAO is bound under the return type of its IDatabase accessor. It is fetched once and
    // then cached, so all consumers share one DAO taken from the single IDatabase instance.
    single { PaletteDaoDef.invoke(this, it) }
    single { TimeLapseRecordDaoDef.invoke(this, it) }

    // A new presenter is built on each request. Callers must supply parameters, because the
    // builder reads the first and second ones by position.
    factory { CanvasesPresenterDef.invoke(this, it) }

    factory { MireViaPresenterDef.invoke(this, it) }

    viewModel { PremiumViewModelDef.invoke(this, it) }
}

/**
 * The lookup uses the "io" qualifier, so an unqualified Scheduler definition would not satisfy it.
 */
private val UserEventReporterDef = { scope: Scope, _: ParametersHolder ->
    ApiUserEventReporter(scope.get(), scope.get(), scope.get<Scheduler>(named("io")))
}

private val UserPageSourceDef = { scope: Scope, _: ParametersHolder ->
    UserPageSourceImpl(scope.get(), scope.get(), scope.get<Scheduler>(named("io")))
}

private val WorkPosterDef = { scope: Scope, _: ParametersHolder ->
    WorkPoster(scope.get(), scope.get(), scope.get<Scheduler>(named("io")))
}

private val ProfileRepositoryDef = { scope: Scope, _: ParametersHolder ->
    ProfileRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get<Scheduler>(named("io")))
}

// HTTP client with the header interceptor added to its interceptor list
private val OkHttpClientDef = { scope: Scope, _: ParametersHolder ->
    OkHttpClient.Builder()
        .addInterceptor(NetworkHeaderInterceptor(scope.get(), scope.get(), scope.get(), scope.get()))
        .build()
}

/**
 * This one takes the "main" qualified Scheduler, unlike the other loaders, which take "io".
 */
private val AnimationCopyFactoryDef = { scope: Scope, _: ParametersHolder ->
    AnimationCopyFactoryImpl(scope.get<AnimationDao>(), scope.get(), scope.get(), scope.get<Scheduler>(named("main")))
}

/**
 * The two caller parameters come first in positional order, followed by the listener qualified
 * with the CANVAS value string. Each unqualified get resolves by its constructor parameter type,
 * so two parameters of the same type would receive the same bound instance.
 */
private val CanvasesPresenterDef = { scope: Scope, param: ParametersHolder ->
    CanvasesPresenter(param.component1(), param.component2(),
            scope.get<DrawUpdateListener>(named(DrawType.CANVAS.value)),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get())
}

/**
 * This builder asks for two DrawUpdateListener bindings under the CANVAS and ANIMATION value
 * strings. The qualifiers compare as strings, so they must match the exact names used when those
 * listeners are defined.
 */
private val MireViaPresenterDef = { scope: Scope, param: ParametersHolder ->
    MireViaPresenter(param.component1(), param.component2(),
            scope.get<DrawUpdateListener>(named(DrawType.CANVAS.value)),
            scope.get<DrawUpdateListener>(named(DrawType.ANIMATION.value)),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get())
}

private val PremiumViewModelDef = { _: Scope, _: ParametersHolder ->
    PremiumViewModel()
}

private val FirebaseTrackerDef = { scope: Scope, _: ParametersHolder ->
    FirebaseTracker(scope.get(), scope.get())
}

/**
 * This runs only once, because the DAO definition that calls it is a single.
 */
private val PaletteDaoDef = { scope: Scope, _: ParametersHolder ->
    scope.get<IDatabase>().paletteDao()
}

private val TimeLapseRecordDaoDef = { scope: Scope, _: ParametersHolder ->
    scope.get<IDatabase>().timeLapseRecordDao()
}

private val WorkThreadsLoaderDef = { scope: Scope, _: ParametersHolder ->
    WorkThreadsLoaderImpl(scope.get(), scope.get(), scope.get<Scheduler>(named("io")))
}

private val ApplicationConfigSourceDef = { scope: Scope, _: ParametersHolder ->
    ApplicationConfigSourceImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get<Scheduler>(named("io")))
}

private val UserEventTagEditorDef = { scope: Scope, _: ParametersHolder ->
    ApiUserEventTagEditor(scope.get(), scope.get(), scope.get<Scheduler>(named("io")))
}

/**
 * The instance is registered as UploadCallback, so every UploadCallback lookup receives this same
 * instance.
 */
private val NoOpListenerDef = { _: Scope, _: ParametersHolder ->
    NoOpListener()
}
