/*
 * Registers in one Koin module how the app's services and several list presenters are built from
 * shared dependencies such as AuthService, NorlaliaApi, Network, AndroidResourceService, the DAOs
 * and a Scheduler named "io". Definitions declared with single are built on first lookup and then
 * reused. Definitions declared with factory or viewModel build a new object on every lookup, and
 * some need values the caller passes with parametersOf. Qualifiers separate services of the same
 * type: the DrawType keys pick the canvas or animation variant, and two fixed strings pick the
 * notification list. Types that this module only looks up must be registered in the same Koin
 * container before any definition here is resolved.
 */
package net.garvalor.norlalia

import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.CalculateAnniversaryDate
import net.garvalor.norlalia.service.CalculateAnniversaryDateImpl
import net.garvalor.norlalia.service.ImportAnimationServiceImpl
import net.garvalor.norlalia.service.ImportCanvasServiceImpl
import net.garvalor.norlalia.service.ImportDrawService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.draw.GetNetaService
import net.garvalor.norlalia.service.draw.GetNetaServiceImpl
import net.garvalor.norlalia.service.draw.GetOdaiService
import net.garvalor.norlalia.service.draw.GetOdaiServiceImpl
import net.garvalor.norlalia.service.draw.GetOdaisService
import net.garvalor.norlalia.service.draw.GetOdaisServiceImpl
import net.garvalor.norlalia.service.draw.GetTortaNorService
import net.garvalor.norlalia.service.draw.GetTortaNorServiceImpl
import net.garvalor.norlalia.service.draw.GetJalneRelService
import net.garvalor.norlalia.service.draw.GetJalneRelServiceImpl
import net.garvalor.norlalia.service.draw.ImportTortaNorService
import net.garvalor.norlalia.service.draw.ImportTortaNorServiceImpl
import net.garvalor.norlalia.service.user.event.GetPickUpUserEventsService
import net.garvalor.norlalia.service.user.event.GetPickUpUserEventsServiceImpl
import net.garvalor.norlalia.service.user.request.CancelCompleteRequestServiceImpl
import net.garvalor.norlalia.service.user.request.CompleteRequestService
import net.garvalor.norlalia.service.user.request.CompleteRequestServiceImpl
import net.garvalor.norlalia.service.user.request.DeleteRequestService
import net.garvalor.norlalia.service.user.request.DeleteRequestServiceImpl
import net.garvalor.norlalia.service.user.request.EditRequestBoxIsOpenedService
import net.garvalor.norlalia.service.user.request.EditRequestBoxIsOpenedServiceImpl
import net.garvalor.norlalia.service.user.request.EditRequestBoxTextService
import net.garvalor.norlalia.service.user.request.EditRequestBoxTextServiceImpl
import net.garvalor.norlalia.service.user.request.GetRequestBoxSettingsService
import net.garvalor.norlalia.service.user.request.GetRequestBoxSettingsServiceImpl
import net.garvalor.norlalia.service.user.request.GetRequestsService
import net.garvalor.norlalia.service.user.request.GetRequestsServiceImpl
import net.garvalor.norlalia.service.user.request.SendRequestService
import net.garvalor.norlalia.service.user.request.SendRequestServiceImpl
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.service.GetRecommendedUsersService
import net.garvalor.norlalia.service.GetRecommendedUserServiceImpl
import net.garvalor.norlalia.service.PostFollowService
import net.garvalor.norlalia.service.PostFollowServiceImpl
import net.garvalor.norlalia.service.DeleteFollowService
import net.garvalor.norlalia.service.DeleteFollowServiceImpl
import net.garvalor.norlalia.service.DeleteFollowTagService
import net.garvalor.norlalia.service.DeleteFollowTagServiceImpl
import net.garvalor.norlalia.service.ReportWorkThreadService
import net.garvalor.norlalia.service.ReportWorkThreadServiceImpl
import net.garvalor.norlalia.service.DeleteWorkThreadService
import net.garvalor.norlalia.service.DeleteWorkThreadServiceImpl
import net.garvalor.norlalia.service.PostLikeThreadService
import net.garvalor.norlalia.service.PostLikeThreadServiceImpl
import net.garvalor.norlalia.service.DeleteLikeThreadService
import net.garvalor.norlalia.service.DeleteLikeThreadServiceImpl
import net.garvalor.norlalia.service.TranslateTextService
import net.garvalor.norlalia.service.TranslateTextServiceImpl
import net.garvalor.norlalia.service.PostBlockUserService
import net.garvalor.norlalia.service.PostBlockUserServiceImpl
import net.garvalor.norlalia.service.PostMuteUserService
import net.garvalor.norlalia.service.PostMuteUserServiceImpl
import net.garvalor.norlalia.service.GetReplayWorkThreadsService
import net.garvalor.norlalia.service.GetReplayWorkThreadsServiceImpl
import net.garvalor.norlalia.service.GetLikeResourceService
import net.garvalor.norlalia.service.GetLikeResourceServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin runs each definition block and its get() calls only when that definition is requested. A
 * missing dependency therefore shows up as a resolution error at that lookup, not when the module
 * is loaded.
 */
val serviceModule = module {
    // This is a factory because each instance carries its own isCompleted flag. A caller must pass
    // the flag, for example parametersOf(true) for the completed list. A lookup without that
    // parameter fails when the destructured value is read.
    factory<GetRequestsService> { (isCompleted: Boolean) ->
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val setting = get<SettingService>()
        // The Scheduler is looked up by the "io" qualifier, so a Scheduler registered without that
        // name does not satisfy this lookup.
        val scheduler = get<Scheduler>(named("io"))

        // The argument order follows the GetRequestsServiceImpl constructor. It is the only
        // request service here that also receives SettingService, placed between Network and the
        // Scheduler.
        return@factory GetRequestsServiceImpl(
            isCompleted,
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            setting,
            scheduler
        )
    }

    // リクエスト完了用のサービス（完了済みなら完了取り消し用を返す）
    factory<CompleteRequestService> { (isCompleted: Boolean) ->
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        // Example: resolving with parametersOf(false) yields CompleteRequestServiceImpl, and
        // parametersOf(true) yields CancelCompleteRequestServiceImpl. Both take the same five
        // dependencies in the same order, so callers use either one through the
        // CompleteRequestService interface.
        return@factory if (isCompleted) {
            CancelCompleteRequestServiceImpl(
                authService,
                norlaliaApi,
                androidResourceService,
                network,
                scheduler
            )
        } else {
            CompleteRequestServiceImpl(
                authService,
                norlaliaApi,
                androidResourceService,
                network,
                scheduler
            )
        }
    }

    // Declared with single, so the first lookup builds one DeleteRequestServiceImpl and every
    // later lookup in the same container returns that same object. Any state it keeps is shared by
    // every screen that resolves it.
    single<DeleteRequestService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single DeleteRequestServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    // This is built once, like the delete service above, and its constructor takes the same five
    // arguments in the same order.
    single<GetRequestBoxSettingsService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single GetRequestBoxSettingsServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    // Like the settings lookup, this single is shared by every caller of EditRequestBoxTextService
    // for the life of the container.
    single<EditRequestBoxTextService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single EditRequestBoxTextServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    // The same five-argument pattern applies here; only the Impl class differs from the
    // text-editing service above.
    single<EditRequestBoxIsOpenedService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single EditRequestBoxIsOpenedServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    // SendRequestServiceImpl also receives no SettingService, unlike the request list factory at
    // the top.
    single<SendRequestService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single SendRequestServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    // This single is registered without a qualifier, so any unqualified get<GetNetaService>()
    // returns this one instance.
    single<GetNetaService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single GetNetaServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }

    // DrawType ごとのインポートサービス
    single<ImportDrawService>(named(DrawType.CANVAS.key)) {
        // Of the two importers, the canvas one is the only one that takes NorlaliaApi, and it
        // reads its storage through CanvasDao.
        val norlaliaApi = get<NorlaliaApi>()
        val network = get<Network>()
        val dao = get<CanvasDao>()
        val androidResourceService = get<AndroidResourceService>()
        val scheduler = get<Scheduler>(named("io"))

        return@single ImportCanvasServiceImpl(
            norlaliaApi,
            network,
            dao,
            androidResourceService,
            scheduler
        )
    }
    // The animation importer takes AnimationDao and an Android Context instead of the API.
    // get<Context>() resolves only if a Context is registered, which androidContext does when Koin
    // is started with one.
    single<ImportDrawService>(named(DrawType.ANIMATION.key)) {
        val network = get<Network>()
        val dao = get<AnimationDao>()
        val androidResourceService = get<AndroidResourceService>()
        val context = get<Context>()
        val scheduler = get<Scheduler>(named("io"))

        return@single ImportAnimationServiceImpl(
            network,
            dao,
            androidResourceService,
            context,
            scheduler
        )
    }

    // This single depends on both named importers, so the first lookup of it also builds those two
    // singles if they do not exist yet.
    single<ImportTortaNorService> {
        val network = get<Network>()
        // This qualifier must be the same DrawType key used at the registration above. Any other
        // name finds no definition, and the lookup throws.
        val canvasImportService = get<ImportDrawService>(named(DrawType.CANVAS.key))
        val animationImportService = get<ImportDrawService>(named(DrawType.ANIMATION.key))
        val androidResourceService = get<AndroidResourceService>()
        val scheduler = get<Scheduler>(named("io"))

        return@single ImportTortaNorServiceImpl(
            network,
            canvasImportService,
            animationImportService,
            androidResourceService,
            scheduler
        )
    }
    // GetOdaisService and the GetTortaNorService, GetOdaiService and GetJalneRelService singles
    // below all use the same five dependencies in the same order; only the Impl class differs.
    single<GetOdaisService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single GetOdaisServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    single<GetTortaNorService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single GetTortaNorServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    single<GetOdaiService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single GetOdaiServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    single<GetJalneRelService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single GetJalneRelServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            network,
            scheduler
        )
    }
    // SettingService goes fourth here, before Network, which differs from its place in
    // GetRequestsServiceImpl. Each block's order must match its own constructor.
    single<GetPickUpUserEventsService> {
        val authService = get<AuthService>()
        val norlaliaApi = get<NorlaliaApi>()
        val androidResourceService = get<AndroidResourceService>()
        val setting = get<SettingService>()
        val network = get<Network>()
        val scheduler = get<Scheduler>(named("io"))

        return@single GetPickUpUserEventsServiceImpl(
            authService,
            norlaliaApi,
            androidResourceService,
            setting,
            network,
            scheduler
        )
    }

    // This definition has no dependencies, so the single is a plain constructor call whose one
    // instance is shared.
    single<CalculateAnniversaryDate> { CalculateAnniversaryDateImpl() }

    // Services of the recommended users, following tags and thread reply screens
    factory<GetRecommendedUsersService> { GetRecommendedUserServiceImpl(get(), get(), get(), get(named("io"))) }
    // In these compact definitions, Koin resolves each get() by the type it infers from the
    // matching constructor parameter. Changing a constructor's parameter types therefore changes
    // what is looked up. Only the last argument is pinned by name, to the "io" Scheduler.
    factory<PostFollowService> { PostFollowServiceImpl(get(), get(), get(named("io"))) }
    factory<DeleteFollowService> { DeleteFollowServiceImpl(get(), get(), get(named("io"))) }
    factory<DeleteFollowTagService> { DeleteFollowTagServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    factory<ReportWorkThreadService> { ReportWorkThreadServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    factory<DeleteWorkThreadService> { DeleteWorkThreadServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    factory<PostLikeThreadService> { PostLikeThreadServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    factory<DeleteLikeThreadService> { DeleteLikeThreadServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    factory<TranslateTextService> { TranslateTextServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    factory<PostBlockUserService> { PostBlockUserServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    factory<PostMuteUserService> { PostMuteUserServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    // This definition takes six arguments: one more unqualified dependency than its neighbours,
    // placed before the Scheduler.
    factory<GetReplayWorkThreadsService> { GetReplayWorkThreadsServiceImpl(get(), get(), get(), get(), get(), get(named("io"))) }
    // applicationConfig is read from SettingService when this factory runs. Each new
    // GetLikeResourceServiceImpl gets whatever that property returns at its creation, and this
    // definition does not read it again.
    factory<GetLikeResourceService> { GetLikeResourceServiceImpl(get<SettingService>().applicationConfig) }

    // Services of the ranking and anniversary count-down screens
    factory<net.garvalor.norlalia.service.PostLikeService> { net.garvalor.norlalia.service.PostLikeServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    // These are factories, so each like, unlike or one-year lookup builds a fresh instance with
    // its own dependencies resolved at that moment.
    factory<net.garvalor.norlalia.service.DeleteLikeService> { net.garvalor.norlalia.service.DeleteLikeServiceImpl(get(), get(), get(), get(), get(named("io"))) }
    factory<net.garvalor.norlalia.service.GetOneYearWorksService> { net.garvalor.norlalia.service.GetOneYearWorksServiceImpl(get(), get(), get(), get(), get(named("io"))) }

    // Service of the account status page (ui/me/warning/UserStatusFragment)
    factory<net.garvalor.norlalia.service.GetUserStatusService> { net.garvalor.norlalia.service.GetUserStatusServiceImpl(get(), get(), get(named("io"))) }

    // The user's and everyone's notifications, by the NotificationsParam that the list is made with (ui/notification)
    factory<net.garvalor.norlalia.service.GetNotificationsService>(named("UserNotificationsParam")) { net.garvalor.norlalia.service.GetUserNotificationsService(get(), get(), get(), get(), get(), get(named("io"))) }
    // Both notification definitions share the GetNotificationsService type and differ only by
    // these qualifier strings. A caller must pass exactly "UserNotificationsParam" or
    // "GlobalNotificationsParam" to named(...), and an unqualified lookup of the type finds
    // neither.
    factory<net.garvalor.norlalia.service.GetNotificationsService>(named("GlobalNotificationsParam")) { net.garvalor.norlalia.service.GetGlobalNotificationsService(get(), get(), get(), get(), get(), get(named("io"))) }
    // The rising works (ui/work/pickup)
    factory<net.garvalor.norlalia.service.GetTrendWorksService> { net.garvalor.norlalia.service.GetTrendWorksServiceImpl(get(), get(), get(), get(), get(), get(named("io"))) }
    // The works of the users I follow (ui/work/following)
    factory<net.garvalor.norlalia.service.GetFollowingWorksService> { net.garvalor.norlalia.service.GetFollowingWorksServiceImpl(get(), get(), get(), get(named("io"))) }
    // The user's own canvases and animations by DrawType key (ui/common/selectcanvasimage)
    factory<net.garvalor.norlalia.service.GetMyDrawsService>(named(DrawType.CANVAS.key)) { net.garvalor.norlalia.service.GetMireViaServiceImpl(get(), net.garvalor.norlalia.service.ConvertGetMireViaResponseServiceImpl(get(), net.garvalor.norlalia.service.CreateCanvasImageCacheServiceImpl(get())), get(named("io"))) }
    // The canvas variant above builds its converter and cache service inline, so each resolution
    // creates new ones that no other definition shares. This pair uses the same DrawType keys as
    // the importers, but Koin keys definitions by type plus qualifier, so the two pairs stay
    // apart.
    factory<net.garvalor.norlalia.service.GetMyDrawsService>(named(DrawType.ANIMATION.key)) { net.garvalor.norlalia.service.GetMyAnimationsServiceImpl(get(), get(), get(named("io"))) }
    // The ui generation's lists of my canvases and my animations (ui/draw/mycanvas/MireViaFragment, ui/draw/myanimations/MyAnimationsFragment)
    factory { (view: net.garvalor.norlalia.ui.draw.mycanvas.MireViaViewInput, viewModel: net.garvalor.norlalia.ui.draw.mycanvas.MireViaViewModel) -> net.garvalor.norlalia.ui.draw.mycanvas.MireViaPresenter(view, viewModel, net.garvalor.norlalia.ui.draw.canvas.UpdateCanvasServiceImpl(get()), get(named(DrawType.CANVAS.key)), get(), get(), get(), net.garvalor.norlalia.ui.draw.mycanvas.MyCanvasAdapterViewModelMapper(), net.garvalor.norlalia.service.DeleteCanvasServiceImpl(get(), get(named("io"))), net.garvalor.norlalia.service.CopyCanvasServiceImpl(androidContext(), get(), get(), get(named("io"))), net.garvalor.norlalia.service.ConvertAnimationServiceImpl(get(), get(), get(), get(named("io"))), get(), get(), get(), androidContext(), get(), get()) }
    // A caller passes the view and its view model with parametersOf, in that order.
    // get(named(DrawType.ANIMATION.key)) matches the constructor parameter's type plus the key.
    // Since both ImportDrawService and GetMyDrawsService are registered under that key, the
    // parameter type decides which one arrives. The update, delete and copy services are
    // constructed inline for each presenter, and androidContext() throws if Koin was started
    // without an Android context.
    factory { (view: net.garvalor.norlalia.ui.draw.myanimations.MyAnimationsViewInput, viewModel: net.garvalor.norlalia.ui.draw.myanimations.MyAnimationsViewModel) -> net.garvalor.norlalia.ui.draw.myanimations.MyAnimationsPresenter(view, viewModel, net.garvalor.norlalia.ui.draw.animation.UpdateAnimationServiceImpl(get()), get(named(DrawType.ANIMATION.key)), net.garvalor.norlalia.ui.draw.myanimations.MyAnimationAdapterViewModelMapper(), net.garvalor.norlalia.ui.draw.animation.DeleteAnimationServiceImpl(get()), net.garvalor.norlalia.service.CopyAnimationServiceImpl(get(), get(), get(), get(named("io"))), get(), get(), get(), get(), get(), androidContext(), get(), get()) }
    // The ui generation's gallery tab (ui/draw/mygallery/MyGalleryFragment), a ViewModel shared with its page
    viewModel { (view: net.garvalor.norlalia.ui.draw.mygallery.MyGalleryViewInput, viewModel: net.garvalor.norlalia.ui.draw.mygallery.MyGalleryViewModel) -> net.garvalor.norlalia.ui.draw.mygallery.MyGalleryPresenter(view, viewModel, net.garvalor.norlalia.ui.draw.canvas.UpdateCanvasServiceImpl(get()), get(named(DrawType.CANVAS.key)), get(named(DrawType.ANIMATION.key)), net.garvalor.norlalia.ui.draw.animation.UpdateAnimationServiceImpl(get()), get(), net.garvalor.norlalia.ui.draw.animation.DeleteAnimationServiceImpl(get()), net.garvalor.norlalia.service.CopyAnimationServiceImpl(get(), get(), get(), get(named("io"))), get(), get(), get(), get(), get(), net.garvalor.norlalia.service.DeleteCanvasServiceImpl(get(), get(named("io"))), net.garvalor.norlalia.service.CopyCanvasServiceImpl(androidContext(), get(), get(), get(named("io"))), net.garvalor.norlalia.service.ConvertAnimationServiceImpl(get(), get(), get(), get(named("io"))), get(), get(), get(), androidContext(), get(), get(), net.garvalor.norlalia.service.ConvertUriToFileServiceImpl(androidContext(), get())) }
}
