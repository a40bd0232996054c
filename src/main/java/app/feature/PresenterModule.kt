// Registrations: one per block; see build/excluded-sources.txt
package app.feature

import anniversary.WorkItemMapper
import app.canvases.CanvasListBuilder
import app.colorconvert.ConvertDrawPresenter
import app.di.UploadWorkControllerDefinition
import app.di.JalneRelPresenterDefinition
import app.di.RequestNicknamePresenterDefinition
import app.di.CreateNewDrawPresenterDefinition
import app.di.SaveImagePresenterDefinition
import app.di.EditWorkPresenterFactory
import app.di.SelectPalettePresenterDefinition
import app.di.CanvasListBuilderDefinition
import app.di.FactoryBelvoLixDef
import app.di.FactoryMenuControllerDef
import app.di.FactoryUserEventDef
import app.di.FactoryUserEventsDef
import app.di.FactoryUserScreenDef
import app.di.PalettesPresenterDefinition
import app.di.BelvoLixMapperDefinition
import app.di.ConvertDrawPresenterDefinition
import app.di.EditorPresenterDefinition
import app.di.SettingsPresenterFactory
import app.di.WorkItemMapperDefinition
import app.di.SettingsStateFactory
import app.di.RootPresenterDefinition
import app.di.UserEventListBuilderDefinition
import app.di.PaletteItemFactoryDefinition
import app.di.CreateUserEventPresenterDefinition
import app.di.NotificationsPresenterDefinition
import app.di.RequestBoxSendPresenterDefinition
import app.di.MyPagePresenterDefinition
import app.editor.EditorPresenter
import app.jalnerel.JalneRelPresenter
import app.menu2.MenuController
import app.nickname.RequestNicknamePresenter
import app.palette.list.PaletteItemFactory
import app.peltavan.EditUserEventPresenter
import app.userdetail.UserDetailPresenter
import app.userevent.list.UserEventListBuilder
import app.userevent.list.UserEventsPresenter
import belvolix.BelvoLixMapper
import belvolix.BelvoLixPresenter
import createuserevent.CreateUserEventPresenter
import editwork.EditWorkPresenter
import mypage.MyPagePresenter
import notification.NotificationsPresenter
import org.koin.dsl.module
import analytics.AnalyticsTracker
import app.data2.AnimationCopyFactory
import app.data2.AnimationExporter
import app.data2.DrawSaveFactory
import app.draw.data.DrawPagerFactory
import app.drawing.DrawUpdateListener
import app.history.AnimationDeleter
import app.settings.AppSettings
import logging.Logger
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.AnimationDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import presentation.MyAnimationsViewModel
import app.di.DrawListViewModelDefinition
import app.di.RequestPagedSourceDefinition
import app.di.RequestCompletionUseCaseDefinition
import app.di.EnabledSupplier
import app.di.VisibleSupplier
import app.drawlist.DrawListViewModel
import app.drawlist.SelectDrawItemFactory
import app.drawlist.SelectDrawPresenter
import grid.ItemListBuilder
import requestbox.RequestBoxListener
import requestbox.RequestBoxPresenter
import requestbox.RequestBoxRequestViewModel
import requestbox.RequestBoxRequestsState
import palette.SelectPalettePresenter
import palette2.PalettesPresenter
import requestbox2.RequestBoxSendPresenter
import savesize.SelectSaveImageSizePresenter
import settings.SettingsPresenter
import settings.SettingsState
import textbutton.CreateNewDrawPresenter
import requestbox3.RequestBoxSettingsPresenter
import app.di.UserStatusRepositoryHolderDefinition
import app.di.PostTutorialPresenterDefinition
import net.garvalor.norlalia.ui.work.postthread.PostThreadPresenter
import net.garvalor.norlalia.ui.work.postthread.PostThreadViewInput
import net.garvalor.norlalia.ui.work.postthread.PostThreadViewModel
import net.garvalor.norlalia.ui.user.recommended.RecommendedUsersContract
import net.garvalor.norlalia.ui.user.recommended.RecommendedUsersFragmentViewModel
import net.garvalor.norlalia.ui.user.recommended.RecommendedUsersPresenter
import net.garvalor.norlalia.ui.user.summary.UserSummaryAdapterViewModelMapper
import net.garvalor.norlalia.ui.me.followingtags.FollowingTagsViewInput
import net.garvalor.norlalia.ui.me.followingtags.FollowingTagsViewModel
import net.garvalor.norlalia.ui.me.followingtags.FollowingTagsPresenter
import net.garvalor.norlalia.ui.me.followingtags.FollowingTagsAdapterViewModelMapper
import net.garvalor.norlalia.ui.work.replythread.ReplyThreadViewInput
import net.garvalor.norlalia.ui.work.replythread.ReplyThreadViewModel
import net.garvalor.norlalia.ui.work.replythread.ReplyThreadPresenter
import net.garvalor.norlalia.ui.work.replythread.ReplyThreadAdapterViewModelMapper

/**
 * Koin module of the presenters, view models and list helpers that the screens ask for. Every
 * factory here builds a new instance on each get, so no presenter or state made by one is kept for
 * the next caller.
 */
object PresenterModule {
    val module = module {
        // Including SourceModule makes its draw importers, palette loaders, notification sources
        // and paged sources resolvable wherever this module is loaded.
        includes(SourceModule.module)
        // Called inside the module block for what it declares; its return value is not used.
        RootPresenterDefinition()
        // The type argument is the key a caller resolves by. The definition lambda receives the
        // scope and the caller's parameters and builds the instance.
        factory<BelvoLixPresenter>(definition = FactoryBelvoLixDef)
        factory<BelvoLixMapper>(definition = BelvoLixMapperDefinition)
        factory<MenuController>(definition = FactoryMenuControllerDef)
        factory<EditUserEventPresenter>(definition = FactoryUserEventDef)
        factory<UserEventsPresenter>(definition = FactoryUserEventsDef)
        factory<UserDetailPresenter>(definition = FactoryUserScreenDef)
        factory<PalettesPresenter>(definition = PalettesPresenterDefinition)
        factory<ConvertDrawPresenter>(definition = ConvertDrawPresenterDefinition)
        factory<UserEventListBuilder>(definition = UserEventListBuilderDefinition)
        factory<MyPagePresenter>(definition = MyPagePresenterDefinition)
        factory<JalneRelPresenter>(definition = JalneRelPresenterDefinition)
        // This class and the RequestNicknamePresenter on the next line are in different packages,
        // so they are separate types and both bindings stand side by side.
        factory<RequestNicknamePresenter>(definition = RequestNicknamePresenterDefinition)
        // ui/nickname/RequestNicknamePage: get { parametersOf(viewInput, viewModel) }
        factory { params -> net.garvalor.norlalia.ui.nickname.RequestNicknamePresenter(params.get(), params.get(), get(), get(), get()) }
        // ui/work/postthread, ui/user/recommended, ui/me/followingtags, ui/work/replythread: get { parametersOf(...) }
        factory { (v: PostThreadViewInput, vm: PostThreadViewModel, workId: Int, parentId: Int) -> PostThreadPresenter(v, vm, workId, parentId, get(), get(), get(), get(), get(), get()) }
        // A destructured parameter list must match the caller's parametersOf by position:
        // navigator, view, view model. The summary mapper is built here around one resolved value,
        // so each presenter has its own mapper.
        factory { (n: RecommendedUsersContract.Navigator, v: RecommendedUsersContract.View, vm: RecommendedUsersFragmentViewModel) -> RecommendedUsersPresenter(n, v, vm, get(), UserSummaryAdapterViewModelMapper(get()), get(), get(), get(), get()) }
        // Same pattern with two caller parameters; the adapter mapper is created per presenter and
        // the other five arguments resolve by type.
        factory { (v: FollowingTagsViewInput, vm: FollowingTagsViewModel) -> FollowingTagsPresenter(v, vm, FollowingTagsAdapterViewModelMapper(get()), get(), get(), get(), get(), get()) }
        // workId and parentId are both Ints, taken by position after the view input and view
        // model. Swapping them at the call site still compiles and passes the ids the wrong way
        // round.
        factory { (v: ReplyThreadViewInput, vm: ReplyThreadViewModel, workId: Int, parentId: Int) -> ReplyThreadPresenter(v, vm, workId, parentId, get(), get(), get(), get(), get(), get(), get(), get(), ReplyThreadAdapterViewModelMapper(get()), get(), get(), get(), get()) }
        // ui/work/ranking/RankingWorksFragment, ui/me/anniversarycountdown/AnniversaryCountDownPage: get { parametersOf(...) }
        factory { (v: net.garvalor.norlalia.ui.work.ranking.RankingWorksViewInput, vm: net.garvalor.norlalia.ui.work.ranking.RankingWorksViewModel, rankingSize: Int) -> net.garvalor.norlalia.ui.work.ranking.RankingWorksPresenter(v, vm, rankingSize, get(), get(), get(), get(), get(), get(), get()) }
        // Only the view input and view model come from the caller. The other four arguments
        // resolve by type, so each needs an unqualified binding in a loaded module, or resolution
        // fails when the presenter is requested.
        factory { (v: net.garvalor.norlalia.ui.me.anniversarycountdown.AnniversaryCountDownViewInput, vm: net.garvalor.norlalia.ui.me.anniversarycountdown.AnniversaryCountDownViewModel) -> net.garvalor.norlalia.ui.me.anniversarycountdown.AnniversaryCountDownPresenter(v, vm, get(), get(), get(), get()) }
        // The remaining definitions in this run take their parameters and dependencies inside
        // their own lambdas; these lines only fix the type each one is bound to.
        factory<CreateNewDrawPresenter>(definition = CreateNewDrawPresenterDefinition)
        factory<SelectSaveImageSizePresenter>(definition = SaveImagePresenterDefinition)
        // Bound to EditWorkPresenter; a get for any other type does not find this definition.
        factory<EditWorkPresenter>(definition = EditWorkPresenterFactory)
        factory<SelectPalettePresenter>(definition = SelectPalettePresenterDefinition)
        factory<CanvasListBuilder>(definition = CanvasListBuilderDefinition)
        factory<EditorPresenter>(definition = EditorPresenterDefinition)
        factory<SettingsPresenter>(definition = SettingsPresenterFactory)
        factory<WorkItemMapper>(definition = WorkItemMapperDefinition)
        // Because SettingsState is a factory, two gets return two separate states. A presenter and
        // a screen share one only if the same instance is handed from one to the other.
        factory<SettingsState>(definition = SettingsStateFactory)
        factory<PaletteItemFactory>(definition = PaletteItemFactoryDefinition)
        factory<CreateUserEventPresenter>(definition = CreateUserEventPresenterDefinition)
        factory<NotificationsPresenter>(definition = NotificationsPresenterDefinition)
        factory<RequestBoxSendPresenter>(definition = RequestBoxSendPresenterDefinition)
        // Called for what it declares in this block, like RootPresenterDefinition; the result is
        // discarded.
        UploadWorkControllerDefinition()
        // ui/me/warning/UserStatusFragment: getKoinScope().get { parametersOf(navigator, view, viewModel) }
        factory { (n: net.garvalor.norlalia.ui.me.warning.UserStatusContract.Navigator, v: net.garvalor.norlalia.ui.me.warning.UserStatusContract.View, vm: net.garvalor.norlalia.ui.me.warning.UserStatusFragmentViewModel) -> net.garvalor.norlalia.ui.me.warning.UserStatusFragmentPresenter(n, v, vm, get(), net.garvalor.norlalia.ui.me.warning.UserWarningHeaderViewModelMapper(get()), net.garvalor.norlalia.ui.me.warning.UserWarningViewModelMapper(get()), get(), get()) }
        // ui/common/selectcanvasimage/SelectCanvasImageDialogFragment: inject { parametersOf(drawType, view, viewModel) }; the draw type names the list
        factory { (t: net.garvalor.norlalia.ui.draw.drawcommon.DrawType, v: net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImageViewInput, vm: net.garvalor.norlalia.view.viewModel.SelectCanvasImageViewModel) -> net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImagePresenter(t, v, vm, get(named(t.key)), net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImageAdapterViewModelMapper(get())) }
        // ui/work/following/FollowingWorksFragment: getKoinScope().get { parametersOf(navigator, view, viewModel) }
        factory { (n: net.garvalor.norlalia.ui.work.following.FollowingWorksContract.Navigator, v: net.garvalor.norlalia.ui.work.following.FollowingWorksContract.View, vm: net.garvalor.norlalia.ui.work.WorksViewModel) -> net.garvalor.norlalia.ui.work.following.FollowingWorksPresenter(n, v, vm, net.garvalor.norlalia.ui.work.following.FollowingWorkAdapterViewModelMapper(), get(), get(), get(), get(), get()) }
        // ui/notification/NotificationsFragment: inject { parametersOf(view, viewModel, notificationsParam) }; the param names its list's service
        factory { (v: net.garvalor.norlalia.ui.notification.NotificationsViewInput, vm: net.garvalor.norlalia.ui.notification.NotificationsViewModel, p: net.garvalor.norlalia.ui.notification.NotificationsParam) -> net.garvalor.norlalia.ui.notification.NotificationsPresenter(v, vm, net.garvalor.norlalia.ui.notification.NotificationViewModelMapper(), get(), get(named(p::class.java.simpleName), p.params)) }
        // ui/work/pickup/TrendWorksFragment: inject { parametersOf(view, navigator, viewModel) } (the fragment is both)
        factory { (v: net.garvalor.norlalia.ui.work.pickup.TrendWorksContract.View, n: net.garvalor.norlalia.ui.work.pickup.TrendWorksContract.Navigator, vm: net.garvalor.norlalia.ui.work.WorksViewModel) -> net.garvalor.norlalia.ui.work.pickup.TrendWorksPresenter(n, v, vm, net.garvalor.norlalia.ui.work.pickup.TrendWorkAdapterViewModelMapper(), get(), get(), get(), get(), get()) }
        // No type argument: the bound type is whatever PostTutorialPresenterDefinition returns.
        factory(definition = PostTutorialPresenterDefinition)
        // Called for its declarations, like the other bare definition calls in this module.
        UserStatusRepositoryHolderDefinition()
        // Two values come from the caller's parameters; the other six resolve by type.
        factory { params -> RequestBoxSettingsPresenter(params.get(), params.get(), get(), get(), get(), get(), get(), get()) }
        // The DrawUpdateListener must be the one named with DrawType.ANIMATION's value, so this
        // view model's changes go to the animation writer. androidContext() needs the Android
        // context given when Koin started, or this resolution fails.
        factory { params -> MyAnimationsViewModel(params.get(), params.get(), get<DrawPagerFactory>(), get<DrawSaveFactory>(), get<AnimationCopyFactory>(), get<AnimationExporter>(), get<DrawUpdateListener>(named(DrawType.ANIMATION.value)), get<AnimationDeleter>(), get<AnimationDao>(), get<AnalyticsTracker>(), get<AppSettings>(), get<Logger>(), androidContext()) }
        // showCompleted is used three times: handed to the presenter, and turned into the
        // parameters of two gets through EnabledSupplier and VisibleSupplier, so both resolved
        // values are built for the same flag. IdSourceImpl is built here with the value named io
        // rather than bound in Koin, so each presenter gets its own.
        factory<RequestBoxPresenter> { (showCompleted: Boolean, view: RequestBoxListener, state: RequestBoxRequestsState) -> RequestBoxPresenter(showCompleted, view, state, paging.PagedItemsFactory(RequestBoxRequestViewModel::from), get(parameters = EnabledSupplier(showCompleted)), get(parameters = VisibleSupplier(showCompleted)), app.request2.IdSourceImpl(get(), get(), get(named("io"))), get(), get(), get<app.translate.Translator>(), get<logging.Logger>(), get<analytics.AnalyticsTracker>()) }
        // Four values come from the caller. The ItemListBuilder and its SelectDrawItemFactory are
        // new for each presenter, while DrawPagerFactory, AppSettings and Logger resolve from
        // Koin.
        factory { params -> SelectDrawPresenter(params.get(), params.get(), params.get(), params.get(), ItemListBuilder(3, SelectDrawItemFactory()), get<DrawPagerFactory>(), get<AppSettings>(), get<Logger>()) }
        // MyDrawsPresenter takes both draw types: its seventh argument resolves the binding named
        // with CANVAS's value and its ninth the one named with ANIMATION's value. Both names must
        // be bound, and swapping the two positions would pass each type's dependency where the
        // other is expected.
        factory { params -> mydraws.MyDrawsPresenter(params.get(), androidContext(), get(), get(), get(), get(), get(named(DrawType.CANVAS.value)), get(), get(named(DrawType.ANIMATION.value)), get(), get(), get(), get(), get()) }
        // A factory, so each get builds a new DrawListViewModel; the picker's presenter and screen
        // share state only when they are given the same instance.
        factory<DrawListViewModel>(definition = DrawListViewModelDefinition)
        // Bound to app.request2.PagedSource, not to app.data.PagedSource from SourceModule; the
        // two types resolve independently.
        factory<app.request2.PagedSource>(definition = RequestPagedSourceDefinition)
        // The definition is called directly with this scope and the parameters, and the cast fixes
        // the bound type. A result that is not a PageSource fails with a ClassCastException when
        // it is resolved.
        factory<app.request2.PageSource> { RequestCompletionUseCaseDefinition(this, it) as app.request2.PageSource }
    }
}
