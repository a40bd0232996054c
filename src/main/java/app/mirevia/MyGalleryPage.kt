package app.mirevia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.menu.DrawItem
import app.save.ui.DotImage
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import settings.observeAsState

/**
 * The Gallery tab: actions to start a drawing, then my canvases and my animations, each with a
 * link to its full list. Users without premium also get the upsell and the ad banner.
 */
@Composable
fun MyGalleryPage(viewModel: MireViaViewState, presenter: MireViaPresenter) {
    val view = presenter.view
    // Three items per screen width, as in the other gallery lists.
    val itemWidth = LocalConfiguration.current.screenWidthDp.dp / 3 - 20.dp
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.background_white_gray)),
        contentPadding = PaddingValues(bottom = 40.dp),
    ) {
        item {
            Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { view?.openNewDraw() }) { Text(stringResource(R.string.create_new)) }
                Button(onClick = { view?.openConvertDraw() }) { Text(stringResource(R.string.converter)) }
                Button(onClick = { view?.pickImage() }) { Text(stringResource(R.string.post_from_library)) }
            }
        }
        item {
            // The daily theme and the official event from GET /neta (MireViaPresenter.loadNeta).
            val neta = presenter.neta
            Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                if (viewModel.title.value.isNotEmpty()) {
                    Text(
                        stringResource(R.string.daily_theme) + " " + viewModel.title.value,
                        Modifier.fillMaxWidth().clickable { neta?.odai?.let { view?.openOdaiDetail(it) } }.padding(vertical = 8.dp),
                    )
                }
                when (val content = viewModel.contentState.value) {
                    is MireViaState.Holding -> DotImage(
                        content.bannerImageUrl,
                        Modifier.fillMaxWidth().height(120.dp),
                        onClick = { neta?.tortaNor?.let { view?.openTortaNor(it) } },
                    )
                    is MireViaState.LoadError -> Text(content.errorMessage, Modifier.padding(vertical = 8.dp))
                    else -> Unit
                }
                TextButton(onClick = { view?.showPastEvents() }) { Text(stringResource(R.string.event)) }
            }
        }
        item {
            DrawSection(stringResource(R.string.canvas), viewModel.infoState.value, viewModel.drafts.value, itemWidth.value,
                onSeeAll = { view?.openMireVia() },
                onOpen = { view?.openAnimation(Draw(it.id, DrawType.CANVAS)) },
                onRename = { view?.showRenameCanvasDialog(it.id, it.title.value ?: "") },
                onDelete = { view?.showDeleteCanvasDialog(it.id, it.title.value ?: "") },
                // exportAnimation opens the size dialog with the canvas save key.
                onSave = { view?.exportAnimation(it.id, it.drawSize) })
        }
        item {
            DrawSection(stringResource(R.string.animation), viewModel.listInfoState.value, viewModel.drawList.value, itemWidth.value,
                onSeeAll = { view?.onLoadMore() },
                onOpen = { view?.openAnimation(Draw(it.id, DrawType.ANIMATION)) },
                onRename = { view?.renameCanvas(it.id, it.title.value ?: "") },
                onDelete = { view?.showDeleteAnimationDialog(it.id, it.title.value ?: "") },
                // exportCanvas opens the size dialog with the GIF save key.
                onSave = { view?.exportCanvas(it.id, it.drawSize) })
        }
        // isBannerVisible holds the premium flag: premium users see neither the upsell nor ads.
        if (!viewModel.isBannerVisible.value) {
            item {
                TextButton(onClick = { view?.closeParentFlow() }, modifier = Modifier.padding(12.dp)) {
                    Text(stringResource(R.string.remove_ads))
                }
                AdBanner()
            }
        }
    }
}

@Composable
private fun DrawSection(
    title: String,
    info: InfoView.InfoState,
    items: List<DrawItem>,
    itemWidth: Float,
    onSeeAll: () -> Unit,
    onOpen: (DrawItem) -> Unit,
    onRename: (DrawItem) -> Unit,
    onDelete: (DrawItem) -> Unit,
    onSave: (DrawItem) -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 16.dp, end = 12.dp)) {
        Text(title)
        Spacer(Modifier.weight(1f))
        Text(stringResource(R.string.gallery_see_all), Modifier.clickable(onClick = onSeeAll))
    }
    when (info) {
        is InfoView.InfoState.Message -> Text(info.message ?: "", Modifier.padding(12.dp))
        is InfoView.InfoState.Error -> Text(info.message ?: "", Modifier.padding(12.dp))
        else -> Unit
    }
    LazyRow(contentPadding = PaddingValues(8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(items, key = { it.id }) { item ->
            Column(Modifier.width(itemWidth.dp)) {
                // Nearest-neighbour scaling keeps the pixels sharp.
                Image(
                    bitmap = item.image.asImageBitmap(),
                    contentDescription = item.title.value,
                    filterQuality = FilterQuality.None,
                    modifier = Modifier.size(itemWidth.dp).clickable { onOpen(item) },
                )
                Text(item.title.observeAsState().value ?: "", maxLines = 1)
                Row {
                    TextButton(onClick = { onRename(item) }) { Text(stringResource(R.string.rename)) }
                }
                Row {
                    TextButton(onClick = { onDelete(item) }) { Text(stringResource(R.string.gallery_delete)) }
                    TextButton(onClick = { onSave(item) }) { Text(stringResource(R.string.gallery_save)) }
                }
            }
        }
    }
}
