package users

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object PlaceholderItems : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    /**
     * Ignores both arguments; every index gets the same span of 1.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return GridItemSpan(1)
    }
}
