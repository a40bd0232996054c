/*
 * Wires presenters for the request box screens (list, settings, send) and for three search screens
 * into a Koin module. Each presenter is a factory, so every lookup builds a new one. Its view
 * input, view model and any flags or user come from the caller's parameters, and its services come
 * from the container through get(). Koin unpacks those parameters by position, so callers must
 * pass them in the order and with the types each lambda declares. The one single, the named
 * request mapper, is shared by every requests presenter.
 */
package net.garvalor.norlalia

import net.garvalor.norlalia.model.api.NorlaliaRequest
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.ui.common.ViewModelMapper
import net.garvalor.norlalia.ui.draw.neta.search.odais.OdaisPresenter
import net.garvalor.norlalia.ui.draw.neta.search.odais.OdaisViewInput
import net.garvalor.norlalia.ui.draw.neta.search.odais.OdaisViewModel
import net.garvalor.norlalia.ui.draw.neta.search.jalnerel.JalneRelPresenter
import net.garvalor.norlalia.ui.draw.neta.search.jalnerel.JalneRelViewInput
import net.garvalor.norlalia.ui.draw.neta.search.jalnerel.JalneRelViewModel
import net.garvalor.norlalia.ui.draw.neta.search.userevents.ObbeTiaPresenter
import net.garvalor.norlalia.ui.draw.neta.search.userevents.ObbeTiaViewInput
import net.garvalor.norlalia.ui.draw.neta.search.userevents.ObbeTiaViewModel
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestViewModel
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestViewModelConverter
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestsPresenter
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestsViewInput
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestsViewModel
import net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendPresenter
import net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendViewInput
import net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendViewModel
import net.garvalor.norlalia.ui.user.requestbox.settings.RequestBoxSettingsPresenter
import net.garvalor.norlalia.ui.user.requestbox.settings.RequestBoxSettingsViewInput
import net.garvalor.norlalia.ui.user.requestbox.settings.RequestBoxSettingsViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val presentationModule = module {
    // The isCompleted flag is passed on through parametersOf when the fetch and complete services
    // are resolved, so their definitions must accept a Boolean parameter. For example, a presenter
    // built with true gets services built with true. The other services are resolved without
    // parameters.
    factory<RequestBoxRequestsPresenter> { (isCompleted: Boolean, requestBoxRequestsViewInput: RequestBoxRequestsViewInput, requestBoxRequestsViewModel: RequestBoxRequestsViewModel) ->
        RequestBoxRequestsPresenter(
            isCompleted = isCompleted,
            viewInput = requestBoxRequestsViewInput,
            viewModel = requestBoxRequestsViewModel,
            viewModelMapper = get(named("RequestsViewModelMapper")),
            getRequestsService = get { parametersOf(isCompleted) },
            completeRequestService = get { parametersOf(isCompleted) },
            deleteRequestService = get(),
            androidResourceService = get(),
            postBlockUserService = get(),
            postMuteUserService = get(),
            resourceService = get(),
            translateTextService = get(),
            logger = get(),
            analytics = get()
        )
    }
    // Needs only the view input and the view model from the caller, in that order. The fetch and
    // the two edit services all come from the container.
    factory<RequestBoxSettingsPresenter> { (requestBoxSettingsViewInput: RequestBoxSettingsViewInput, requestBoxSettingsViewModel: RequestBoxSettingsViewModel) ->
        RequestBoxSettingsPresenter(
            viewInput = requestBoxSettingsViewInput,
            viewModel = requestBoxSettingsViewModel,
            getRequestBoxSettingsService = get(),
            editRequestBoxTextService = get(),
            editRequestBoxIsOpenedService = get(),
            resourceService = get(),
            logger = get()
        )
    }
    // The user passed in becomes the presenter's user, so each send screen resolves its own presenter
    // bound to that user.
    factory<RequestBoxSendPresenter> { (norlaliaUser: NorlaliaUser, requestBoxSendViewInput: RequestBoxSendViewInput, requestBoxSendViewModel: RequestBoxSendViewModel) ->
        RequestBoxSendPresenter(
            user = norlaliaUser,
            viewInput = requestBoxSendViewInput,
            viewModel = requestBoxSendViewModel,
            logger = get(),
            sendRequestService = get(),
            resourceService = get()
        )
    }
    // Because this is a single, every requests presenter receives the same mapper instance. Any
    // state it holds is therefore shared between the completed and the open lists.
    single<ViewModelMapper<NorlaliaRequest, RequestBoxRequestViewModel>>(named("RequestsViewModelMapper")) {
        // Sizes are fixed here for all request lists: one column, an ad every 10 rows.
        ViewModelMapper(
            numberOfColumns = 1,
            insertOfAdsPerLines = 10,
            itemViewModelConverter = RequestBoxRequestViewModelConverter()
        )
    }
    // Same pattern as the other search presenters: callers pass the view input first, then the
    // view model, and the services come from the container.
    factory<OdaisPresenter> { (odaisViewInput: OdaisViewInput, odaisViewModel: OdaisViewModel) ->
        OdaisPresenter(
            viewInput = odaisViewInput,
            viewModel = odaisViewModel,
            odaisService = get(),
            resourceService = get()
        )
    }
    // Takes two services, one that fetches and one that imports, along with the resource service.
    // The caller supplies only the view input and the view model.
    factory<JalneRelPresenter> { (jalneRelViewInput: JalneRelViewInput, jalneRelViewModel: JalneRelViewModel) ->
        JalneRelPresenter(
            viewInput = jalneRelViewInput,
            viewModel = jalneRelViewModel,
            getJalneRelService = get(),
            importTortaNorService = get(),
            resourceService = get()
        )
    }
    // Callers pass the view input and then the view model. The logger, the user events service and
    // the resource service are resolved from the container each time this factory runs.
    factory<ObbeTiaPresenter> { (obbeTiaViewInput: ObbeTiaViewInput, obbeTiaViewModel: ObbeTiaViewModel) ->
        ObbeTiaPresenter(
            viewInput = obbeTiaViewInput,
            viewModel = obbeTiaViewModel,
            logger = get(),
            getPickUpUserEventsService = get(),
            resourceService = get()
        )
    }
}
