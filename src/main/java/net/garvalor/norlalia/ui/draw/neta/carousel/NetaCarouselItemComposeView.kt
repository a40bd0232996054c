/*
 * Hosts the Compose item view inside a classic view hierarchy so a RecyclerView holder can drive
 * it; the view model and both handlers are Compose state, so assigning them makes Content
 * recompose with the new values.
 */
package net.garvalor.norlalia.ui.draw.neta.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class NetaCarouselItemComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Holds a default view model until a holder binds a real one.
     */
    var viewModel by mutableStateOf(NetaCarouselItemViewModel())

    var onClickMainHandler: ((viewModel: NetaCarouselItemViewModel) -> Unit)? by mutableStateOf(null)
    var onClickTagHandler: ((viewModel: NetaCarouselItemViewModel) -> Unit)? by mutableStateOf(null)

    @Suppress("ktlint:standard:function-naming")
    @Composable
    override fun Content() {
        NetaCarouselItemView(
            viewModel = viewModel,
            onClickMainHandler = onClickMainHandler,
            onClickTagHandler = onClickTagHandler
        )
    }
}
