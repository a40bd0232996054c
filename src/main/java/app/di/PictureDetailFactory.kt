package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.data.PictureDetailSource
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import reactive.core.Scheduler

/**
 * Ignores its parameters; the PictureDetailSource's scheduler is the one qualified as "io".
 */
val PictureDetailFactory: (Scope2, ParametersHolder) -> PictureDetailSource = { scope, _ ->
    PictureDetailSource(
        authRepository = scope.get(),
        api = scope.get<NorlaliaApi>(),
        scheduler = scope.get<Scheduler>(qualifier = l2_2.k("io")),
    )
}
