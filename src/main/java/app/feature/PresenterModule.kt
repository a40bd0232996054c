package app.feature

import anniversary.WorkItemMapper
import app.canvases.CanvasListBuilder
import app.colorconvert.ConvertDrawPresenter
import app.di.ApplicationViewModelDefinition
import app.di.ArtworkTagFactory
import app.di.BrushFactoryDefinition
import app.di.DrawFactoryDefinition
import app.di.DrawSizeFactory
import app.di.EditWorkPresenterFactory
import app.di.EditorPresenterFactory
import app.di.EmptyServiceDefinition
import app.di.FactoryBelvoLixDef
import app.di.FactoryMenuControllerDef
import app.di.FactoryUserEventDef
import app.di.FactoryUserEventsDef
import app.di.FactoryUserScreenDef
import app.di.PalettesPresenterDefinition
import app.di.PlainDefinition
import app.di.PresenterFactoryDefinition
import app.di.SessionFactoryDefinition
import app.di.SettingsPresenterFactory
import app.di.SettingsSingleton
import app.di.SettingsStateFactory
import app.di.SettingsViewModelDefinition
import app.di.StandaloneDefinition
import app.di.StubServiceDefinition
import app.di.TimeLapsePresenterFactory
import app.di.ToolPresenterFactory
import app.di.UserDependencyFactory
import app.di.ViewModelFactoryDefinition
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
import palette.SelectPalettePresenter
import palette2.PalettesPresenter
import requestbox2.RequestBoxSendPresenter
import savesize.SelectSaveImageSizePresenter
import settings.SettingsPresenter
import settings.SettingsState
import textbutton.CreateNewDrawPresenter
import requestbox3.RequestBoxSettingsPresenter
import app.recommend.UserStatusRepositoryHolder
import app.tutorial.PostTutorialPresenter

object PresenterModule {
    val module = module {
        includes(SourceModule.module)
        SettingsViewModelDefinition()
        factory<BelvoLixPresenter>(definition = FactoryBelvoLixDef)
        factory<BelvoLixMapper>(definition = PlainDefinition)
        factory<MenuController>(definition = FactoryMenuControllerDef)
        factory<EditUserEventPresenter>(definition = FactoryUserEventDef)
        factory<UserEventsPresenter>(definition = FactoryUserEventsDef)
        factory<UserDetailPresenter>(definition = FactoryUserScreenDef)
        factory<PalettesPresenter>(definition = PalettesPresenterDefinition)
        factory<ConvertDrawPresenter>(definition = PresenterFactoryDefinition)
        factory<UserEventListBuilder>(definition = StandaloneDefinition)
        factory<MyPagePresenter>(definition = ViewModelFactoryDefinition)
        factory<JalneRelPresenter>(definition = ArtworkTagFactory)
        factory<RequestNicknamePresenter>(definition = BrushFactoryDefinition)
        factory<CreateNewDrawPresenter>(definition = DrawFactoryDefinition)
        factory<SelectSaveImageSizePresenter>(definition = DrawSizeFactory)
        factory<EditWorkPresenter>(definition = EditWorkPresenterFactory)
        factory<SelectPalettePresenter>(definition = EditorPresenterFactory)
        factory<CanvasListBuilder>(definition = EmptyServiceDefinition)
        factory<EditorPresenter>(definition = SessionFactoryDefinition)
        factory<SettingsPresenter>(definition = SettingsPresenterFactory)
        factory<WorkItemMapper>(definition = SettingsSingleton)
        factory<SettingsState>(definition = SettingsStateFactory)
        factory<PaletteItemFactory>(definition = StubServiceDefinition)
        factory<CreateUserEventPresenter>(definition = TimeLapsePresenterFactory)
        factory<NotificationsPresenter>(definition = ToolPresenterFactory)
        factory<RequestBoxSendPresenter>(definition = UserDependencyFactory)
        ApplicationViewModelDefinition()
        factory { params -> PostTutorialPresenter(params[0], params[1], params[2], get()) }
        factory { params -> UserStatusRepositoryHolder(params.get(), get()) }
        factory { params -> RequestBoxSettingsPresenter(params.get(), params.get(), get(), get(), get(), get(), get(), get()) }
    }
}
