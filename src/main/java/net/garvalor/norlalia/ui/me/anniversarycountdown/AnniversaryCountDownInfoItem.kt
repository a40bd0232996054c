/*
 * Renders a section heading, made of a coloured bar and a bold title, only while the info state is
 * None or Loading. It then always passes the same state to Status. The heading's visibility
 * therefore follows the state, and any other InfoView.Type leaves only the Status output on
 * screen. The caller passes columnScope in because this function extends LazyItemScope, which
 * lacks the Column-only align modifier that the heading row needs.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.component.compose.Status

@Composable
fun LazyItemScope.AnniversaryCountDownInfoItem(
    infoViewType: MutableState<InfoView.Type>,
    columnScope: ColumnScope,
) {
    // Reading value here subscribes this composable, so a state change adds or removes the heading
    // on recomposition.
    if (infoViewType.value is InfoView.Type.None || infoViewType.value is InfoView.Type.Loading) {
        Row(
            modifier = with(columnScope) {
                // The with block makes ColumnScope's align available, so the row sits at the start
                // of the enclosing column.
                Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp, bottom = 22.dp)
                    .align(Alignment.Start)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 6 by 24 dp box filled with the primary colour is drawn as an accent bar just
            // left of the title.
            Box(
                modifier = Modifier
                    .width(6.dp)
                    .height(24.dp)
                    .background(color = colorResource(id = R.color.primary))
            )

            // TODO リソースで書く
            Text(
                modifier = Modifier.padding(start = 14.dp),
                text = "2020年に投稿した作品",
                color = colorResource(id = R.color.text_black),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
        }
    }

    // Status is called whatever the type and gets the MutableState itself, not a copy of its
    // value, so it follows later changes as well.
    Status(infoViewType = infoViewType)
}
