// Registrations: one per block; see build/excluded-sources.txt
package app.feature

import an.SearchResultTagWorksPresenter
import anniversary.AnniversaryPresenter
import anniversary.AnniversaryViewModel
import app.almedor.AlmeDorViewModel
import app.almedor.AlmeDorViewState
import app.billing.BillingPresenter
import app.colorconvert.ConvertViewModel
import app.debug.NewCanvasState
import app.debug.NewCanvasViewModel
import app.di.NewCanvasViewModelDefinition
import app.di.AlmeDorViewModelDefinition
import app.di.UsersPresenterDefinition
import app.di.ConvertViewModelDefinition
import app.di.SelectDrawSizeViewModelDefinition
import app.di.BillingStateViewModelDefinition
import app.di.TranslateViewModelDefinition
import app.di.AlmeDorViewStateDefinition
import app.di.TortaNorDetailViewModelDefinition
import app.di.PostWorkThreadStateDefinition
import app.di.OdaiViewModelDefinition
import app.di.WorkThreadTranslatedViewModelDefinition
import app.di.AnniversaryViewModelDefinition
import app.di.TimelineTabViewModelDefinition
import app.di.WorkTranslateStateDefinition
import app.di.EditProfilePresenterDefinition
import app.di.BillingPresenterDefinition
import app.di.PostWorkThreadViewModelDefinition
import app.di.UserEventViewModelDefinition
import app.di.UsersViewModelDefinition
import app.di.NotificationSettingsViewModelDefinition
import app.di.OdaiPresenterDefinition
import app.di.TranslateInputViewModelDefinition
import app.di.TimelineViewModelDefinition
import app.di.SolnoNixViewModelDefinition
import app.di.AnniversaryPresenterDefinition
import app.di.NewCanvasStateDefinition
import app.di.SearchResultTagWorksPresenterDefinition
import app.di.WorkDetailPresenterDefinition
import app.di.UserBlockStateDefinition
import app.di.TortaNorDetailPresenterDefinition
import app.di.UserEventDetailPresenterDefinition
import app.di.UserBlockPresenterDefinition
import app.di.TimelinePresenterDefinition
import app.di.ViewModelDrawDef
import app.di.ViewModelPremiumPurchaseDef
import app.di.WorkTranslateViewModelDefinition
import app.di.WorkThreadMenuViewModelDefinition
import app.draw.controller.DrawViewModel
import app.editprofile.EditProfilePresenter
import app.menu.ui.WorkThreadMenuViewModel
import app.menu.ui.WorkThreadTranslatedViewModel
import app.solnonix.SolnoNixViewModel
import app.threads.WorkDetailPresenter
import app.translate.ui.TranslateInputViewModel
import app.translate.ui.TranslateViewModel
import app.userevent.UserEventDetailPresenter
import app.userevent.UserEventViewModel
import app.work.detail.WorkTranslateState
import app.work.detail.WorkTranslateViewModel
import net.garvalor.norlalia.sns.notification.settings.NotificationSettingsViewModel
import odai.OdaiPresenter
import odai.OdaiViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import app.works.WorksViewModel
import app.user.ui.WorkDetailViewModel
import usermute.UserMuteViewModel
import usermute.UserMutePresenter
import app.solsabex.SolsaBexViewModel
import app.solsabex.SolsaBexPresenter
import app.solnonix.SolnoNixPresenter
import timeline.PostListViewModel
import net.garvalor.norlalia.sns.notification.settings.NotificationSettingsPresenter
import app.module.definitions.NoteModule
import app.module.definitions.ThreadNoteModule
import premium.PremiumPurchaseViewModel
import timeline.TimelinePresenter
import timeline2.TimelineTabViewModel
import timeline2.TimelineViewModel
import tortanor.TortaNorDetailPresenter
import tortanor.TortaNorDetailViewModel
import userblock.UserBlockPresenter
import userblock.UserBlockState
import users.UsersPresenter
import users.UsersViewModel
import workthread.post.PostWorkThreadState
import workthread.post.PostWorkThreadViewModel
import an.SearchResultTagViewModel
import app.di.WorkThreadMenuContentDefinition
import app.works.WorksPresenter
import app.postdetail.WorkCardMapper
import app.user.ui.WorkConverter
import app.user.ui.WorkDetailPresenter as WorkDetailPagePresenter
import users.UserSummaryMapper
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel as CanvasDrawViewModel

/**
 * Koin module of Android view models and the presenters kept as view models. Each viewModel entry
 * is created through the ViewModel machinery, so one instance lives as long as the owner that
 * asked for it and survives configuration changes.
 */
object ViewModelModule {
    val module = module {
        // Including the note modules loads their definitions together with this one.
        includes(NoteModule, ThreadNoteModule)
        // This is app.draw.controller.DrawViewModel; the canvas DrawViewModel imported as
        // CanvasDrawViewModel is a separate binding near the end.
        viewModel<DrawViewModel>(definition = ViewModelDrawDef)
        viewModel<PremiumPurchaseViewModel>(definition = ViewModelPremiumPurchaseDef)
        viewModel<ConvertViewModel>(definition = ConvertViewModelDefinition)
        viewModel<AlmeDorViewModel>(definition = AlmeDorViewModelDefinition)
        // The state is registered as a view model in its own right, so it is kept per owner apart
        // from AlmeDorViewModel and must be fetched from the same owner to be shared.
        viewModel<AlmeDorViewState>(definition = AlmeDorViewStateDefinition)
        viewModel<NewCanvasViewModel>(definition = NewCanvasViewModelDefinition)
        viewModel<NewCanvasState>(definition = NewCanvasStateDefinition)
        viewModel<TranslateViewModel>(definition = TranslateViewModelDefinition)
        viewModel<TranslateInputViewModel>(definition = TranslateInputViewModelDefinition)
        viewModel<TortaNorDetailViewModel>(definition = TortaNorDetailViewModelDefinition)
        viewModel<PostWorkThreadState>(definition = PostWorkThreadStateDefinition)
        viewModel<OdaiViewModel>(definition = OdaiViewModelDefinition)
        // The definition ignores its parameters, so anything a caller passes with parametersOf is
        // unused.
        viewModel<WorkThreadTranslatedViewModel>(definition = WorkThreadTranslatedViewModelDefinition)
        viewModel<AnniversaryViewModel>(definition = AnniversaryViewModelDefinition)
        viewModel<TimelineTabViewModel>(definition = TimelineTabViewModelDefinition)
        // A new state per owner. WorkTranslateViewModel below takes its state from the caller
        // rather than resolving one, so the caller must pass this instance for both to work on the
        // same state.
        viewModel<WorkTranslateState>(definition = WorkTranslateStateDefinition)
        // It resolves about a dozen types when created; a missing binding for any of them fails
        // when the screen first asks for this view model, not when Koin starts.
        viewModel<WorkTranslateViewModel>(definition = WorkTranslateViewModelDefinition)
        viewModel<TimelineViewModel>(definition = TimelineViewModelDefinition)
        viewModel<SolnoNixViewModel>(definition = SolnoNixViewModelDefinition)
        // The presenter is held as a view model, so it is retained across configuration changes
        // like the timeline view models above.
        viewModel<TimelinePresenter>(definition = TimelinePresenterDefinition)
        viewModel<UserEventViewModel>(definition = UserEventViewModelDefinition)
        viewModel<NotificationSettingsViewModel>(definition = NotificationSettingsViewModelDefinition)
        viewModel<OdaiPresenter>(definition = OdaiPresenterDefinition)
        viewModel<PostWorkThreadViewModel>(definition = PostWorkThreadViewModelDefinition)
        viewModel<AnniversaryPresenter>(definition = AnniversaryPresenterDefinition)
        viewModel<TortaNorDetailPresenter>(definition = TortaNorDetailPresenterDefinition)
        viewModel<UserEventDetailPresenter>(definition = UserEventDetailPresenterDefinition)
        viewModel<WorkThreadMenuViewModel>(definition = WorkThreadMenuViewModelDefinition)
        viewModel<UserBlockState>(definition = UserBlockStateDefinition)
        viewModel<UserBlockPresenter>(definition = UserBlockPresenterDefinition)
        // This is app.threads.WorkDetailPresenter; the app.user.ui one, imported as
        // WorkDetailPagePresenter, is bound separately at the end.
        viewModel<WorkDetailPresenter>(definition = WorkDetailPresenterDefinition)
        viewModel<UsersViewModel>(definition = UsersViewModelDefinition)
        viewModel<UsersPresenter>(definition = UsersPresenterDefinition)
        viewModel<SearchResultTagWorksPresenter>(definition = SearchResultTagWorksPresenterDefinition)
        viewModel<EditProfilePresenter>(definition = EditProfilePresenterDefinition)
        viewModel<BillingPresenter>(definition = BillingPresenterDefinition)
        // Called for the declarations it adds here; its return value is unused.
        BillingStateViewModelDefinition()
        // Same for the draw size view model, whose definition carries its own parameters and
        // dependencies.
        SelectDrawSizeViewModelDefinition()
        // These view models take no arguments; Koin supplies nothing to them and ignores any
        // parameters.
        viewModel { WorksViewModel() }
        viewModel { WorkDetailViewModel() }
        viewModel { UserMuteViewModel() }
        // Three values come from the caller's parameters and four resolve by type.
        viewModel { params -> UserMutePresenter(params.get(), params.get(), params.get(), get(), get(), get(), get()) }
        viewModel { SolsaBexViewModel() }
        // One caller parameter and eight resolved values; the presenter is retained with its
        // owner, like the view model above it.
        viewModel { params -> SolsaBexPresenter(params.get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // One caller parameter and one resolved value.
        viewModel { params -> SolnoNixPresenter(params.get(), get()) }
        viewModel { PostListViewModel() }
        viewModel { params -> NotificationSettingsPresenter(params.get(), get(), get(), get(), get(), get(), get()) }
        // The parameters are read by index 0 to 3, so the caller must pass all four in this order;
        // a missing one fails with an index error when the presenter is built.
        viewModel { params -> WorksPresenter(params[0], params[1], params[2], params[3], get(), get(), get(), get()) }
        viewModel { SearchResultTagViewModel() }
        // No type argument: the bound type is the one WorkThreadMenuContentDefinition produces.
        viewModel(definition = WorkThreadMenuContentDefinition)
        // The canvas DrawViewModel from the ui package, built with no arguments and bound apart
        // from the app.draw.controller one at the top.
        viewModel { CanvasDrawViewModel() }
        // One WorkCardMapper(false) is shared by the UserSummaryMapper and the WorkConverter, so
        // both map work cards with the same instance.
        viewModel { params ->
            val workCardMapper = WorkCardMapper(false)
            // Three caller parameters come first, then six resolved values, the converter with
            // three resolved values of its own, and two more resolved values; the order must
            // follow WorkDetailPagePresenter's constructor.
            WorkDetailPagePresenter(
                params.get(), params.get(), params.get(), get(), get(), get(), get(), get(), get(),
                WorkConverter(UserSummaryMapper(workCardMapper), workCardMapper, get(), get(), get()),
                get(), get()
            )
        }
        // DrawActivity: koinViewModel { parametersOf(this, draw) }
        viewModel { params -> val appDraw: net.garvalor.norlalia.common.model.application.Draw = params.get(); val draw = net.garvalor.norlalia.ui.draw.drawcommon.Draw(appDraw.id, if (appDraw.drawType == net.garvalor.norlalia.common.model.application.DrawType.ANIMATION) net.garvalor.norlalia.ui.draw.drawcommon.DrawType.ANIMATION else net.garvalor.norlalia.ui.draw.drawcommon.DrawType.CANVAS); val isAnimation = draw.drawType == net.garvalor.norlalia.ui.draw.drawcommon.DrawType.ANIMATION; val io = io.reactivex.rxjava3.schedulers.Schedulers.io(); net.garvalor.norlalia.ui.draw.canvas.DrawPresenter(params.get() /* DrawViewInput, index 0 */, draw, if (isAnimation) get<net.garvalor.norlalia.database.AnimationDao>().findById(draw.id) else get<net.garvalor.norlalia.database.CanvasDao>().findById(draw.id), if (isAnimation) net.garvalor.norlalia.service.CacheAnimationGifService(androidContext(), get(), io) else net.garvalor.norlalia.service.CacheCanvasPngService(androidContext(), get(), io), get() /* NorlaliaAnalytics */, get() /* SettingService */, androidContext(), get() /* AndroidResourceService */, get() /* InsertTimeLapseRecordService */, get() /* GetMyPalettesService */, get() /* database.TimeLapseV2RecordDao */, get() /* DorsaVanColorsViewModelMapper */, get() /* RegisterPaletteService */, get() /* ExportCanvasImageService */, get() /* GetUserEventService */, get() /* GetTortaNorService */, get() /* GetOdaiService */, get() /* ExportAnimationGifService */, get() /* NorlaliaLogger */, get() /* GetUploadWorkInfoService */, if (isAnimation) net.garvalor.norlalia.ui.draw.animation.UpdateAnimationServiceImpl(get()) else net.garvalor.norlalia.ui.draw.canvas.UpdateCanvasServiceImpl(get())) }
    }
}
