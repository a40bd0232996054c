/*
 * Renders one anniversary-countdown list item: a header built by ConstraintLayoutContent, a row
 * with the registered year count, several text lines, and a full-width button. The year count,
 * anniversary-day flag and profile image URL arrive as MutableState holders, so reading their
 * values during composition makes the item recompose when they change. invoke emits its pieces
 * directly into the caller's layout, so their vertical stacking comes from the caller's container.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.misaki
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

/**
 * Only the state holders are kept; their values are read at composition time rather than copied at
 * construction.
 */
internal class AnniversaryCountDownItemContent(
    private val yearCount: MutableState<Int>,
    private val isJustAnniversaryDay: MutableState<Boolean>,
    private val onClickWritePixelArtButton: () -> Unit,
    private val profileImageUrl: MutableState<String>
) {
    /**
     * As an operator, the item is called like a function, content(scope), from the caller's lazy
     * item block.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Header laid out with a ConstraintLayout
        val modifier = Modifier.fillMaxWidth()
        ConstraintLayout(modifier) {
            // Builds the header object and calls it straight away inside the ConstraintLayout
            // scope, so a new instance is made on every recomposition.
            ConstraintLayoutContent(this, isJustAnniversaryDay, profileImageUrl)()
        }

        // Row showing the registered year count
        val rowModifier = Modifier.padding(top = 4f.dp)
        // Bottom alignment lines the 24sp labels up with the 48sp number, and their 5dp bottom
        // padding raises them slightly off that baseline.
        Row(rowModifier, Arrangement.Start, Alignment.Bottom) {
            Text(
                stringResource(R.string.registered_norlalia),
                Modifier.padding(end = 4f.dp, bottom = 5f.dp),
                colorResource(R.color.text_black),
                24.sp,
                fontWeight = FontWeight.Bold,
            )
            // A yearCount value of 3 is shown as the digits "3", in the misaki font family.
            Text(
                yearCount.value.toString(),
                color = colorResource(R.color.primary),
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.misaki,
            )
            Text(
                stringResource(R.string.anniversary),
                Modifier.padding(start = 4f.dp, bottom = 5f.dp),
                colorResource(R.color.text_black),
                24.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Text(
            stringResource(R.string.days_until_anniversary, 3),
            Modifier.padding(top = 4f.dp),
            colorResource(R.color.text_black),
            24.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            "2021/05/22",
            Modifier.padding(top = 24f.dp),
            colorResource(R.color.text_black),
            18.sp,
            fontWeight = FontWeight.Bold,
        )
        // yearCount is passed again as the format argument, so this sentence changes together with
        // the big number above.
        Text(
            stringResource(R.string.just_anniversary_day_text, yearCount.value),
            Modifier.padding(top = 24f.dp),
            colorResource(R.color.text_black),
            14.sp,
        )
        Text(
            stringResource(R.string.posted_in_total_count, 32),
            Modifier.padding(top = 4f.dp),
            colorResource(R.color.text_black),
            14.sp,
            fontWeight = FontWeight.Bold,
        )
        // The button label switches between two suggestion strings whenever isJustAnniversaryDay
        // changes.
        val text2 =
            if (isJustAnniversaryDay.value) {
                stringResource(R.string.suggest_draw_memorial_work)
            } else {
                stringResource(R.string.suggest_draw_work_for_memorial_day)
            }
        // Full width with 28dp side insets, and the click goes straight to the supplied callback.
        NorlaliaButton(
            title = text2,
            onClick = onClickWritePixelArtButton,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 28f.dp,
                    top = 24f.dp,
                    end = 28f.dp
                ),
        )
    }
}
