package app.di

import androidx.compose.ui.platform.l2_2
import app.data.PictureCommentSource
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import reactive.core.Scheduler

/**
 * Only the odai's id is passed on, as pictureId; the scheduler comes from the "io" qualifier.
 */
val OdaiDetailFactory: (Scope2, ParametersHolder) -> PictureCommentSource = { scope, (event: NorlaliaOdai) ->
    PictureCommentSource(
        pictureId = event.id,
        authRepository = scope.get(),
        api = scope.get(),
        scheduler = scope.get<Scheduler>(qualifier = l2_2.k("io")),
    )
}
