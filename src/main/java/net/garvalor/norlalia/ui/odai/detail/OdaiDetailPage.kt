/*
 * Composes the odai detail screen: it gets an OdaiDetailPresenter from Koin, attaches the activity
 * to it once, and renders OdaiDetail from the presenter's view model with each UI event routed to
 * a presenter method.
 */
package net.garvalor.norlalia.ui.odai.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import net.garvalor.norlalia.model.api.Odai
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun OdaiDetailPage(
    odai: Odai,
    activity: OdaiDetailActivity,
    onClickNavigationBack: () -> Unit
) {
    // remember keeps one OdaiDetailViewModel across recompositions of this page. The page shows
    // the presenter's, which outlives a rotation.
    val viewModel: OdaiDetailViewModel = remember { OdaiDetailViewModel() }
    // Koin hands odai, activity and viewModel to the presenter's definition in this order.
    val presenter: OdaiDetailPresenter = getViewModel<OdaiDetailPresenter> { parametersOf(odai, activity, viewModel) }

    // The Unit key makes attach run once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit, block = { presenter.attach(activity) })

    OdaiDetail(
        viewModel = presenter.viewModel,
        onClickNavigationBack = onClickNavigationBack,
        onClickOdaiButton = presenter::onClickJoinOdai,
        onClickWork = presenter::onClickWork,
        onClickLikeButton = presenter::onClickLike,
        onScrollToBottom = presenter::onScroll,
    )
}
