/*
 * Fills a Compose lazy row with one MenuContent card per draft in the shared view state, wiring
 * each card to handler objects built for that item.
 */
package app.mirevia

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LazyRowContent(private val animationsState: MireViaViewState, private val itemWidth: Float, private val presenter: MireViaPresenter?, private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val drafts = animationsState.drafts.value
        // The presenter may be null; the delete lambda uses safe calls, so it does nothing without
        // a presenter or view, and a null title becomes an empty string.
        lazyRow.items(drafts) { item ->
            MenuContent(Modifier.width(itemWidth.dp), item, CreateDrawFromItemHandler(presenter, item), RenameCanvasHandler(presenter, item), UploadDrawHandler(presenter, item), SaveDrawHandler(context, presenter, item), LoadDrawHandler(presenter, item), DrawSelectionHandler(presenter, item), { presenter?.view?.showDeleteCanvasDialog(item.id, item.title.value ?: "") })
        }
    }
}
