/*
 * A grid span function that makes an item cover three columns, which is the full row of the
 * three-column draw grid.
 */
package app.drawlist

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SelectDrawGridSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}
