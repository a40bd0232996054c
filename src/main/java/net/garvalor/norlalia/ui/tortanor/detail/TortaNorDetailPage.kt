/*
 * Builds the detail screen for one TortaNor by obtaining a Koin-provided presenter, attaching it
 * to the activity once, and wiring its handlers into the TortaNorDetail UI.
 */
package net.garvalor.norlalia.ui.tortanor.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import net.garvalor.norlalia.model.api.TortaNor
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun TortaNorDetailPage(
    tortaNor: TortaNor,
    activity: TortaNorDetailActivity,
    onClickNavigationBack: () -> Unit,
) {
    // The model is remembered, so recomposition reuses the same instance rather than building a
    // new one.
    val model = remember { TortaNorDetailViewModel() }
    // Koin passes tortaNor, activity and model to the presenter when it is created; a retained
    // ViewModel keeps its original parameters.
    val presenter: TortaNorDetailPresenter = getViewModel { parametersOf(tortaNor, activity, model) }
    // Keying on Unit runs attach only when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        presenter.attach(activity)
    }
    TortaNorDetail(
        viewModel = presenter.viewModel,
        onClickNavigationBack = onClickNavigationBack,
        onClickJoinEvent = presenter::onClickJoinEvent,
        onClickWork = presenter::onClickWork,
        onClickLike = presenter::onClickLike,
        onScroll = presenter::onScroll,
    )
}
