/*
 * Builds the tag results screen. It gets a SearchResultTagViewModel and a
 * SearchResultTagWorksPresenter from Koin and ties the presenter to the view and EventBus while
 * the page is composed. It then shows a works list with the follow button as its header content.
 * The follow state lives in viewModel.followTag: the presenter writes it and FollowTagButton reads
 * it.
 */
package an

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.Action
import app.data.TagPagedSource
import app.works.WorksPage
import app.works.WorksView
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun SearchResultTagWorksPage(
    tagName: String,
    view: SearchResultTagWorksView,
    worksView: WorksView,
) {
    val viewModel = koinViewModel<SearchResultTagViewModel>()
    // The lambda is remembered per tag name and view model, so Koin receives the same parameter
    // provider across recompositions.
    val presenterParameters = remember(tagName, viewModel) {
        { parametersOf(tagName, viewModel) }
    }
    val presenter = koinViewModel<SearchResultTagWorksPresenter>(parameters = presenterParameters)

    // Runs once when the page enters composition. The registration and view attachment made here
    // are undone by PresenterDisposable in the effect below.
    LaunchedEffect(Unit) {
        EventBus.getDefault().register(presenter)
        presenter.tracker.trackScreen(Action.Action22(presenter.tagName))
        presenter.view = view
    }

    DisposableEffect(Unit) {
        PresenterDisposable(presenter)
    }

    val parameters = remember(tagName) {
        { parametersOf(tagName) }
    }

    // The list is set up with TagPagedSource's class name and a provider holding only the tag
    // name. Work callbacks go to worksView.
    WorksPage(
        screen = Action.Action20(tagName),
        getWorksServiceName = TagPagedSource::class.java.name,
        paramsProvider = parameters,
        callbacks = worksView,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            FollowTagButton(
                viewModel = viewModel.followTag,
                onClickFollow = presenter::onClickFollow,
            )
        }
    }
}
