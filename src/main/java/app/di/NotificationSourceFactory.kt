package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.data.NotificationPagedSource
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import reactive.core.Scheduler

/**
 * Ignores its parameters; the notification source's scheduler is the one registered under the "io"
 * qualifier.
 */
val NotificationSourceFactory: (Scope2, ParametersHolder) -> NotificationPagedSource = { scope, _ ->
    NotificationPagedSource(
        authRepository = scope.get(),
        api = scope.get<NorlaliaApi>(),
        scheduler = scope.get<Scheduler>(qualifier = l2_2.k("io")),
    )
}
