package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import org.koin.androidx.compose.get
import org.koin.core.parameter.parametersOf

/**
 * The count-down page: one view model for the screen, read by the presenter that fills it.
 */
@Composable
fun AnniversaryCountDownPage(
    viewInput: AnniversaryCountDownViewInput,
    finish: () -> Unit,
    editing: () -> Unit,
) {
    val viewModel = remember { AnniversaryCountDownViewModel() }
    val presenter = get<AnniversaryCountDownPresenter> { parametersOf(viewInput, viewModel) }
    // Loads the works once on entering composition, and drops a pending load on leaving it.
    LaunchedEffect(Unit) { presenter.attach() }
    DisposableEffect(Unit) { onDispose { presenter.disposables.clear() } }
    AnniversaryCountDownScreen(
        viewModel = viewModel,
        onClickBack = finish,
        onClickMenu = editing,
        onClickDrawWork = { presenter.drawWorkButtonClicked() },
        onClickWork = { presenter.workItemClicked(it) },
    )
}

/**
 * A bar with back and menu buttons over one list: the count-down header, the status of the load,
 * the works three to a row and the draw button.
 */
@Composable
fun AnniversaryCountDownScreen(
    viewModel: AnniversaryCountDownViewModel,
    onClickBack: () -> Unit,
    onClickMenu: () -> Unit,
    onClickDrawWork: () -> Unit,
    onClickWork: (workId: Int) -> Unit,
) {
    val rows = viewModel.viewModels.value.chunked(3)
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = `ComposableSingletons$AnniversaryCountDownActivityKt`.`lambda-1`,
            navigationIcon = {
                IconButton(onClick = onClickBack, content = `ComposableSingletons$AnniversaryCountDownActivityKt`.`lambda-2`)
            },
            actions = {
                IconButton(onClick = onClickMenu, content = `ComposableSingletons$AnniversaryCountDownActivityKt`.`lambda-3`)
            },
            backgroundColor = colorResource(android.R.color.white),
        )
        LazyColumn(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            item {
                AnniversaryCountDownItemContent(
                    viewModel.yearCount,
                    viewModel.isJustAnniversaryDay,
                    onClickDrawWork,
                    viewModel.profileImageUrl
                )(this)
            }
            item { AnniversaryCountDownInfoItem(viewModel.infoViewType, this@Column) }
            items(rows.size, key = AnniversaryCountDownItemKey({ row -> row.first().workId }, rows)) { index ->
                AnniversaryCountDownWorkRow(rows, index, onClickWork)
            }
            item { AnniversaryCountDownButtonItem(viewModel.isJustAnniversaryDay, onClickDrawWork) }
        }
    }
}
