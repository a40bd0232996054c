/*
 * Collects the view model's image flow, and execute suspends for as long as that collection runs.
 * Each emission shows the container only for a non-null bitmap and passes the bitmap, or null, to
 * the left image view.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.graphics.Bitmap
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/**
 * 背景画像をコレクトし、背景画像コンテナと ImageView に bind するジョブ。
 * Fragment の onViewCreated でセットアップする。
 */
internal class BackgroundImageCollectJob(
    private val fragment: CanvasLayersFragment
) {

    private inner class BackgroundImageBinder : FlowCollector<Bitmap?> {
        override suspend fun emit(image: Bitmap?) {
            // The ?. calls skip both updates while binding is null.
            fragment.binding?.backgroundImageContainer?.isVisible = image != null
            fragment.binding?.leftImageView?.setImageBitmap(image)
        }
    }

    suspend fun execute() {
        fragment.viewModel.image.collect(BackgroundImageBinder())
    }
}
