/*
 * Builds an EditWorkPresenter from four values the caller supplies plus twelve dependencies taken
 * from the Koin scope. The caller's values arrive through the ParametersHolder and are unpacked by
 * position. Everything else is resolved with unqualified lookups, so each of those types needs a
 * default binding in the scope.
 */
package app.di

import analytics.AnalyticsTracker
import android.content.Context
import app.data.TagSource
import app.draw.data.DrawFileProvider
import app.draw.data.DrawResolver
import editwork.EditWorkPresenter
import editwork.EditWorkView
import editwork.EditWorkViewModel
import repository.TortaNorSource
import app.data.PictureUploader
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.settings.UriToFileResolver
import app.userevents.UserEventLoader
import logging.Logger
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import upload.UploadWorkFormState

object EditWorkPresenterFactory : (Scope, ParametersHolder) -> EditWorkPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): EditWorkPresenter {
        // Destructuring reads the parameters by position and type, so the caller must pass the
        // work, view, view model and form state in exactly this order.
        val (work: NorlaliaWork, view: EditWorkView, viewModel: EditWorkViewModel, formState: UploadWorkFormState) = params
        return EditWorkPresenter(
            work,
            view,
            viewModel,
            formState,
            scope.get<DrawFileProvider>(),
            scope.get<DrawResolver>(),
            scope.get<PictureUploader>(),
            scope.get<AppSettings>(),
            scope.get<ResourceProvider>(),
            scope.get<UserEventLoader>(),
            scope.get<TortaNorSource>(),
            scope.get<UriToFileResolver>(),
            scope.get<TagSource>(),
            scope.get<Logger>(),
            scope.get<AnalyticsTracker>(),
            scope.get<Context>()
        )
    }
}
