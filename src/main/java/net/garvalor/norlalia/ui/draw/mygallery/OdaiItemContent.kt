/*
 * Composes the odai entry of a lazy list: a 12 dp gap, then an OdaiView whose click goes to the
 * presenter.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class OdaiItemContent(
    private val myGalleryPresenter: MyGalleryPresenter?,
    private val myGalleryViewModel: MyGalleryViewModel,
) {
    @Composable
    operator fun invoke(LazyItemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(12.dp))
        // The title is odaiTitle's value as read when this composes, and clicks have no effect
        // while the presenter is null.
        OdaiView(
            title = myGalleryViewModel.odaiTitle.value,
            onClickView = { myGalleryPresenter?.odaiClicked() }
        )
    }
}
