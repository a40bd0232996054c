/*
 * Wraps the classic WorkThumbnailView for use in Compose and gives it a preview. The factory
 * builds the view once, while bind is called from the update block so the lifecycle owner, view
 * model and click callbacks reach it.
 */
package net.garvalor.norlalia.component.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.work.WorkThumbnailView
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

@Composable
fun WorkThumbnail(
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner,
    viewModel: WorkThumbnailViewModel?,
    itemClickListener: (() -> Unit)? = null,
    likeImageViewClickListener: (() -> Unit)? = null,
) {
    // update runs right after factory and again when recomposition brings new arguments, so bind
    // may be called more than once on the same view. A null viewModel or null listeners are passed
    // to bind unchanged.
    AndroidView(
        factory = { WorkThumbnailView(it) },
        update = {
            it.bind(
                lifecycleOwner,
                viewModel,
                itemClickListener,
                likeImageViewClickListener
            )
        },
        modifier = modifier
    )
}

/**
 * The preview takes its lifecycle owner from LocalLifecycleOwner and passes no click callbacks.
 */
@Preview
@Composable
fun WorkThumbnailPreview() {
    WorkThumbnail(
        modifier = Modifier.size(125.dp),
        lifecycleOwner = LocalLifecycleOwner.current,
        viewModel = WorkThumbnailViewModel(
            1,
            MutableLiveData("https://images.example/official_events/rainy_day.png"),
            false,
            false,
            false
        ),
        itemClickListener = null,
        likeImageViewClickListener = null
    )
}
