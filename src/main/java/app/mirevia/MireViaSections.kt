package app.mirevia

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.InfoPanel
import app.menu.DrawItem
import app.save.ui.DotImage
import app.save.ui.SectionHeader
import app.threading.MainScheduler
import io.reactivex.disposables.Disposables
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

// The gallery page's sections that MireViaContent lays out, written from its calls and from the
// presenter's view (MireViaView) and state (MireViaViewState).

/** The official event: its banner opens it, the header opens the past events. Without one, unpaid users get an ad and the upsell. */
@Composable
fun JalneRelSection(presenter: MireViaPresenter?, viewModel: MireViaViewState) {
    val view = presenter?.view
    SectionHeader(stringResource(R.string.official_events), actions = {
        TextButton(onClick = { view?.showPastEvents() }) { Text(stringResource(R.string.load_more)) }
    })
    when (val content = viewModel.contentState.value) {
        is MireViaState.Holding -> DotImage(content.bannerImageUrl, Modifier.padding(horizontal = 24.dp).fillMaxWidth().aspectRatio(1.7297298f),
            onClick = { presenter?.neta?.tortaNor?.let { view?.openTortaNor(it) } })
        is MireViaState.NotHeld -> if (content.isVisibleAds) {
            TextButton(onClick = { view?.closeParentFlow() }, modifier = Modifier.padding(horizontal = 12.dp)) { Text(stringResource(R.string.remove_ads)) }
            AdBanner()
        }
        is MireViaState.LoadError -> InfoPanel(InfoView.InfoState.Error(content.errorMessage))
        MireViaState.Loading -> InfoPanel(InfoView.InfoState.LoadingState)
    }
}

/** The daily theme (its title is set once the theme is loaded); the card opens it. */
@Composable
fun MyGalleryHeaderItem(viewModel: MireViaViewState, presenter: MireViaPresenter?) {
    if (viewModel.title.value.isNotEmpty()) {
        Spacer(Modifier.height(12.dp))
        DailyThemeCard(viewModel.title.value) { presenter?.neta?.odai?.let { presenter.view?.openOdaiDetail(it) } }
    }
}

/** Starting a drawing: a new canvas or animation, or one converted from a picture. */
@Composable
fun CreateSectionItem(presenter: MireViaPresenter?) {
    Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = { presenter?.view?.openNewDraw() }) { Text(stringResource(R.string.create_new)) }
        Button(onClick = { presenter?.view?.openConvertDraw() }) { Text(stringResource(R.string.converter)) }
    }
}

/** The canvas header's action: the full canvas list. */
@Composable
fun RowScope.CanvasHeaderAction(presenter: MireViaPresenter?) {
    TextButton(onClick = { presenter?.view?.openMireVia() }) { Text(stringResource(R.string.load_more)) }
}

/** My animations, a row of them as the canvases are shown, with the full list in the header. */
@Composable
fun MyAnimationsSection(itemWidthFloat: Float, context: Context, presenter: MireViaPresenter?, viewModel: MireViaViewState) {
    val view = presenter?.view
    Spacer(Modifier.height(16.dp))
    SectionHeader(stringResource(R.string.animation), actions = {
        TextButton(onClick = { view?.onLoadMore() }) { Text(stringResource(R.string.load_more)) }
    })
    if (viewModel.listInfoState.value != InfoView.InfoState.HiddenState) {
        InfoPanel(viewModel.listInfoState.value)
    }
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(viewModel.drawList.value) { item ->
            MenuContent(Modifier.width(itemWidthFloat.dp), item,
                onSave = { view?.openAnimation(Draw.createAnimation(it.id)) },
                onToggle = RenameDrawHandler(presenter, item),
                onClose = { presenter?.let { p -> p.drawSaveFactory.create(Draw.createAnimation(it.id)).subscribeOnMain(p, UploadWorkInfoConsumer<Any?>(p)::accept) } },
                // The GIF size dialog (exportCanvas opens it with the animation key).
                onDropdown = { view?.exportCanvas(it.id, it.drawSize) },
                onRename = { presenter?.let { p -> p.animationCopyFactory.create(it.id).subscribeOnMain(p) { p.loadAnimations() } } },
                onDelete = { view?.showDeleteAnimationDialog(it.id, it.title.value ?: "") },
            )
        }
    }
}

/** Posting a picture from the device's library. */
@Composable
fun PostFromLibrarySection(presenter: MireViaPresenter?) {
    Spacer(Modifier.height(16.dp))
    Text(stringResource(R.string.post_from_library), Modifier.padding(start = 12.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        color = colorResource(R.color.text_primary), fontSize = 16.sp, fontWeight = FontWeight.Bold)
    NorlaliaButton(Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 20.dp), stringResource(R.string.post_from_library), 16.sp,
        onClick = { presenter?.view?.pickImage() }, iconResourceId = R.drawable.ic_select)
}

/** A tap on a canvas opens it in the editor. */
class CreateDrawFromItemHandler(private val presenter: MireViaPresenter?, private val drawViewModel: DrawItem) : (DrawItem) -> Unit {
    override fun invoke(item: DrawItem) {
        presenter?.view?.openAnimation(Draw.createDraw(drawViewModel.id))
    }
}

/** The animation made from a canvas opens in the editor. */
class DrawSelectedConsumer(private val presenter: MireViaPresenter) : Consumer<Any> {
    override fun accept(draw: Any) {
        presenter.view?.openAnimation(draw as Draw)
    }
}

// An animation's post or copy on the main thread, errors shown, kept in the presenter's (RxJava 2) disposables.
private fun io.reactivex.rxjava3.core.Single<*>.subscribeOnMain(presenter: MireViaPresenter, onSuccess: (Any?) -> Unit) {
    val subscription = observeOn(MainScheduler.scheduler).subscribe(onSuccess, ErrorConsumer<Throwable>(presenter)::accept)
    presenter.disposables.add(Disposables.fromAction(subscription::dispose))
}
