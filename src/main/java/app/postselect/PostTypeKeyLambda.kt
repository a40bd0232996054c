package app.postselect

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Every grid entry spans a single column
object PostTypeKeyLambda : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The index is ignored, so the footer also takes one column and sits alone in the row after
     * the six items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return GridItemSpan(1)
    }
}
