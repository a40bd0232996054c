package app.di

import androidx.fragment.app.a_2
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import parameter.ParametersHolder
import scope.Scope
import app.settings.AppSettings
import timeline2.TimelineTabViewModel
import timeline2.TimelineViewModel

/**
 * Builds a TimelineViewModel. Unlike the other two dependencies, the TimelineTabViewModel is not
 * fetched through the scope's get.
 */
object ProvideEditorViewModelDefinition : Function2<Scope, ParametersHolder, TimelineViewModel> {
    override fun invoke(p0: Scope, p1: ParametersHolder): TimelineViewModel {
        // The value is cast to TimelineTabViewModel. Anything of another type fails here with
        // ClassCastException.
        val timelineTabViewModel = a_2.c(
            p0,
            "\$this\$viewModel",
            p1,
            "<name for destructuring parameter 0>",
            TimelineTabViewModel::class.java,
            0
        ) as TimelineTabViewModel
        // AppSettings and SharedApplicationModel are taken from the scope without qualifiers.
        val appSettings = p0.get<AppSettings>(null, AppSettings::class, null)
        val sharedApplicationModel = p0.get<SharedApplicationModel>(null, SharedApplicationModel::class, null)
        return TimelineViewModel(timelineTabViewModel, appSettings, sharedApplicationModel)
    }
}
