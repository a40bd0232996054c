/*
 * Koin factory for TimelineViewModel that combines a caller-supplied TimelineTabViewModel with
 * AppSettings and SharedApplicationModel resolved from the scope.
 */
package app.di

import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.AppSettings
import timeline2.TimelineTabViewModel
import timeline2.TimelineViewModel

object TimelineViewModelDefinition : Function2<Scope, ParametersHolder, TimelineViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelineViewModel {
        // This comes from the caller's parameters at slot 0 rather than the scope, so each request
        // must supply it.
        val timelineTabViewModel = params.get<TimelineTabViewModel>(0)
        val appSettings = scope.get<AppSettings>(AppSettings::class, null)
        val sharedApplicationModel = scope.get<SharedApplicationModel>(SharedApplicationModel::class, null)
        return TimelineViewModel(timelineTabViewModel, appSettings, sharedApplicationModel)
    }
}
