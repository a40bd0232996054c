/*
 * Grid entries for the upload guide: a data-carrying Item, or the shared data-less BottomSpace.
 */
package net.garvalor.norlalia.ui.work.post

import androidx.compose.ui.graphics.ImageBitmap

sealed class UploadGuideGridItem {
    data class Item(
        val isOk: Boolean,
        val image: ImageBitmap,
        val title: String,
        val description: String,
    ) : UploadGuideGridItem()
    object BottomSpace : UploadGuideGridItem()
}
