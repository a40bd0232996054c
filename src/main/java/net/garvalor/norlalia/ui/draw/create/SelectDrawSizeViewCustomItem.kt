/*
 * Builds the top of the size list from four pieces in sequence: an 8 dp spacer, a bold 14 sp
 * heading on a white 50 dp full-width strip that runs the constructor's click handler, a bold 16
 * sp section title, and another 8 dp spacer. Only the heading reacts to touch.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.garvalor.norlalia.R

// Header of the custom size list: a clickable row followed by the section title.
internal class SelectDrawSizeViewCustomItem(
    private val onClickCustom: () -> Unit,
    private val dirty: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))
        // Modifier order matters here: background comes before padding so the white fill spans the
        // whole 50 dp row, wrapContentHeight then centres the text vertically inside that height,
        // and clickable comes after padding so the touch area excludes the 16 dp start inset.
        Text(
            text = stringResource(R.string.select_draw_size),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(colorResource(R.color.background_white))
                .wrapContentHeight()
                .padding(start = 16.dp)
                .clickable(onClick = remember(onClickCustom) { { onClickCustom.invoke() } }),
            color = colorResource(R.color.text_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700
        )
        // No background or click handling here, and the 32 dp top padding separates it from the
        // heading.
        Text(
            text = stringResource(R.string.custom_size),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp),
            color = colorResource(R.color.text_black),
            fontSize = 16.sp,
            fontWeight = FontWeight.W700
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
