/*
 * Builds the anniversary screen. It makes a state holder, passes it with the activity to a
 * Koin-resolved presenter, and attaches that presenter once. It then draws the works grid, with a
 * balloon on top on an anniversary day.
 */
package net.garvalor.norlalia.ui.me.anniversary

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

@Composable
fun AnniversaryPage(
    activity: AnniversaryActivity,
    onClickNavigationBack: () -> Unit,
) {
    // Plain state holder kept across recompositions. The presenter writes into it; the page reads
    // the presenter's, which outlives a rotation.
    val viewModel: AnniversaryViewModel = remember { AnniversaryViewModel() }
    // The lambda is remembered so the same parameters object is passed on each recomposition for
    // the same activity and state holder.
    val parameters: ParametersDefinition = remember(activity, viewModel) {
        {
            parametersOf(
                activity,
                viewModel
            )
        }
    }
    val presenter: AnniversaryPresenter = getViewModel(parameters = parameters)
    // Keyed on Unit, so attach runs once each time the page enters composition, such as after a
    // rotation.
    LaunchedEffect(Unit) {
        presenter.attach(activity)
    }
    Box(contentAlignment = Alignment.TopStart) {
        Anniversary(
            itemViewModels = presenter.viewModel.viewModels,
            onClickNavigationBack = onClickNavigationBack,
            onClickDrawWorkButton = presenter::drawWorkButtonClicked,
            onClickWorkItem = presenter::workItemClicked,
        )
        // Reading the state here makes the page recompose when a load sets the flag.
        if (presenter.viewModel.isAnniversaryDay.value) {
            AnniversaryBalloon()
        }
    }
}
