/*
 * Shows one of three kinds of page for the selected tab, each topped by the same tab bar.
 * TimelineTabView obtains the tab view model and a presenter built from it, hooks the presenter to
 * EventBus and the navigator once composed, and undoes this on disposal. The tab bar lists the
 * tabs from the view model and sends settings clicks through the presenter's navigator.
 */
package timeline2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.save.ui.clickableRipple
import app.works.WorksView
import analytics.Action
import app.data.TagPagedSource
import app.data.WorkPagingSource
import app.works.WorksPage
import net.garvalor.norlalia.R
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import timeline.TimelinePage
import timeline.TimelineView

/**
 * タブ一覧と設定ボタンを表示するタブバー
 */
@Composable
fun TabBar(
    scrollState: LazyListState,
    viewModel: TimelineTabViewModel,
    presenter: TimelineViewModel
) {
    // Center-end alignment draws the settings row over the right end of the tab row.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // The 82dp padding at both ends exceeds the 70dp settings row (16dp fade plus 54dp
            // icon), so the last tab can scroll out from under the button.
            LazyRow(
                state = scrollState,
                contentPadding = PaddingValues(start = 82.dp, end = 82.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The first two items are fixed tabs, followed by one item per followed tag; the
                // tag's list position is passed along with it.
                item { with(AllTabItemComposable(viewModel, presenter)) { Item() } }
                item { with(WorksTabItemComposable(viewModel, presenter)) { Item() } }
                viewModel.tags.forEachIndexed { index, tag ->
                    item {
                        with(FollowingTagItemComposable(
                            index,
                            viewModel,
                            tag,
                            presenter
                        )) { Item() }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }

        // 設定ボタン
        Row {
            val backgroundColor = colorResource(id = R.color.mono20)
            // Fades from transparent to the button's background color; the infinite end x
            // stretches the gradient over the whole 16dp width.
            Canvas(modifier = Modifier
                .width(16.dp)
                .height(54.dp),
                onDraw = {
                    val shader = Brush.linearGradient(
                        colors = listOf(Color.Transparent, backgroundColor),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                    drawRect(shader)
                }
            )
            Icon(
                painterResource(R.drawable.ic_settings),
                contentDescription = null,
                modifier = Modifier
                    .clickableRipple(enabled = true) {
                        // Navigator is null until the launched effect sets it and again after
                        // disposal, so a click then does nothing.
                        presenter.navigator?.openSettings()
                    }
                    .background(backgroundColor)
                    .width(54.dp)
                    .height(54.dp)
                    .padding(16.dp),
                tint = colorResource(R.color.mono80)
            )
        }
    }
}

@Composable
fun TimelineTabView(navigator: TimelineNavigator, worksView: WorksView, timelineView: TimelineView) {
    val viewModel: TimelineTabViewModel = getViewModel()
    // Koin builds the presenter with the tab view model as a parameter.
    val presenter: TimelineViewModel = getViewModel(parameters = { parametersOf(viewModel) })
    // Remembered above the branch so every page's tab bar uses one scroll state and keeps its
    // position when the tab changes.
    val scrollState = rememberLazyListState()

    // Keyed on Unit, this runs once after the view enters composition; PresenterDisposable
    // reverses both steps.
    LaunchedEffect(Unit) {
        EventBus.getDefault().register(presenter)
        presenter.navigator = navigator
    }
    DisposableEffect(key1 = Unit) { PresenterDisposable(presenter) }

    when (viewModel.tabIndex.value) {
        0 -> TimelinePage(timelineView) {
            TabBar(scrollState, viewModel, presenter)
        }
        1 -> WorksPage(
            screen = Action.Action9(),
            getWorksServiceName = WorkPagingSource::class.java.name,
            callbacks = worksView,
        ) {
            TabBar(scrollState, viewModel, presenter)
        }
        else -> {
            // Keying on the index makes a switch between two tag tabs start a new page with fresh
            // remembered state instead of reusing the previous tag's.
            key(viewModel.tabIndex.value) {
                // Tag tabs start at index 2, so index 3, for example, shows tags[1].
                val tag = viewModel.tags[viewModel.tabIndex.value - 2]
                WorksPage(
                    screen = Action.Action22(tag.name),
                    getWorksServiceName = TagPagedSource::class.java.name,
                    paramsProvider = { parametersOf(tag.name) },
                    callbacks = worksView,
                ) {
                    TabBar(scrollState, viewModel, presenter)
                }
            }
        }
    }
}
