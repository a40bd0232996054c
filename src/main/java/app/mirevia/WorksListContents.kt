/*
 * Fixed lazy-list item bodies for the works list: a 4 dp top spacer, an ad banner preceded by a 40
 * dp gap, and a 40 dp bottom spacer. Because they are vals in an object, each lambda is created
 * once and reused across recompositions.
 */
package app.mirevia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner

object WorksListContents {
    val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(4.dp))
    }

    val adItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
        AdBanner()
    }

    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
