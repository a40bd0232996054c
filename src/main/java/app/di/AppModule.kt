package app.di

import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.IDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import vg.n_2
import app.mirevia.MireViaPresenter
import app.drawing.DrawUpdateListener
import app.data2.AnimationCopyFactoryImpl
import app.data2.NoOpListener
import analytics.FirebaseTracker
import premium.PremiumViewModel
import app.canvases.CanvasesPresenter
import app.api.NetworkHeaderInterceptor
import app.workthread.WorkThreadsLoaderImpl
import app.recommend.WorkHolder
import app.data.WorkPoster
import app.userevents.ApiCategoryLoader
import app.userevents.KeywordPageLoader
import pagination.UserPageSourceImpl
import kp.v_2
import app.animationeditor.AnimationEditorPresenter
import account.ApplicationConfigSourceImpl
import account.ProfileRepositoryImpl

/**
 * Koin Module with app services
 */

val appModule = org.koin.dsl.module {
    // Koin builds each single lazily on first lookup and then reuses it, so the order of these
    // lines does not matter; a missing dependency only fails when that definition is first
    // resolved.
    single { ContextServiceDef.invoke(this, it) }

    single { ServiceDef.invoke(this, it) }
    single { RepositoryProviderDef.invoke(this, it) }
    single { StandaloneServiceDef.invoke(this, it) }

    single { ListenerSetDef.invoke(this, it) }

    single { SyncUseCaseDef.invoke(this, it) }
    single { SyncUseCaseWithStoreDef.invoke(this, it) }
    single { RemoteSourceDef.invoke(this, it) }
    single { FeedUseCaseDef.invoke(this, it) }
    single { NotificationUseCaseDef.invoke(this, it) }
    single { SharedModelUseCaseDef.invoke(this, it) }

    single { MainDaoUseCaseDef.invoke(this, it) }
    single { PaletteDaoDef.invoke(this, it) }
    single { TimeLapseRecordDaoDef.invoke(this, it) }

    // Factories build a new presenter on every lookup because each one takes caller-supplied
    // parameters.
    factory { CanvasPreviewViewModelDef.invoke(this, it) }

    factory { CanvasEditorViewModelDef.invoke(this, it) }
    factory { AnimationEditorViewModelDef.invoke(this, it) }

    // A viewModel definition is kept for the lifetime of the owning Android ViewModel store, not
    // for the whole app.
    viewModel { EmptyViewModelDef.invoke(this, it) }
}

/**
 * The lookup uses the "io" qualifier, so an unqualified n_2 definition would not satisfy it.
 */
private val RemoteSourceDef = { scope: Scope, _: ParametersHolder ->
    ApiCategoryLoader(scope.get(), scope.get(), scope.get<n_2>(named("io")))
}

private val SyncUseCaseDef = { scope: Scope, _: ParametersHolder ->
    UserPageSourceImpl(scope.get(), scope.get(), scope.get<n_2>(named("io")))
}

private val SyncUseCaseWithStoreDef = { scope: Scope, _: ParametersHolder ->
    WorkPoster(scope.get(), scope.get(), scope.get(), scope.get<n_2>(named("io")))
}

private val ServiceDef = { scope: Scope, _: ParametersHolder ->
    ProfileRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get<n_2>(named("io")))
}

// HTTP client with the header interceptor added to its interceptor list
private val ListenerSetDef = { scope: Scope, _: ParametersHolder ->
    val builder = v_2.a_2()
    builder.c.add(NetworkHeaderInterceptor(scope.get(), scope.get(), scope.get(), scope.get()))
    v_2(builder)
}

/**
 * This one takes the "main" qualified n_2, unlike the other loaders, which take "io".
 */
private val MainDaoUseCaseDef = { scope: Scope, _: ParametersHolder ->
    AnimationCopyFactoryImpl(scope.get<AnimationDao>(), scope.get(), scope.get(), scope.get<n_2>(named("main")))
}

/**
 * The first two constructor arguments come from the caller's parameters in order. Koin throws if
 * fewer than two are passed.
 */
private val CanvasPreviewViewModelDef = { scope: Scope, param: ParametersHolder ->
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
 * The canvas listener comes before the animation listener, and both are selected by their DrawType
 * value.
 */
private val CanvasEditorViewModelDef = { scope: Scope, param: ParametersHolder ->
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

private val AnimationEditorViewModelDef = { scope: Scope, param: ParametersHolder ->
    AnimationEditorPresenter(param.component1(), param.component2(),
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
            scope.get())
}

/**
 * Resolves nothing from the scope, so it never fails on missing definitions.
 */
private val EmptyViewModelDef = { _: Scope, _: ParametersHolder ->
    PremiumViewModel(null)
}

private val ContextServiceDef = { scope: Scope, _: ParametersHolder ->
    FirebaseTracker(scope.get(), scope.get())
}

/**
 * The DAO comes from the single IDatabase, so every lookup shares one instance.
 */
private val PaletteDaoDef = { scope: Scope, _: ParametersHolder ->
    scope.get<IDatabase>().paletteDao()
}

private val TimeLapseRecordDaoDef = { scope: Scope, _: ParametersHolder ->
    scope.get<IDatabase>().timeLapseRecordDao()
}

private val NotificationUseCaseDef = { scope: Scope, _: ParametersHolder ->
    WorkThreadsLoaderImpl(scope.get(), scope.get(), scope.get<n_2>(named("io")))
}

private val SharedModelUseCaseDef = { scope: Scope, _: ParametersHolder ->
    ApplicationConfigSourceImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get<n_2>(named("io")))
}

private val FeedUseCaseDef = { scope: Scope, _: ParametersHolder ->
    KeywordPageLoader(scope.get(), scope.get(), scope.get<n_2>(named("io")))
}

private val RepositoryProviderDef = { scope: Scope, _: ParametersHolder ->
    WorkHolder(scope.get())
}

private val StandaloneServiceDef = { _: Scope, _: ParametersHolder ->
    NoOpListener()
}
